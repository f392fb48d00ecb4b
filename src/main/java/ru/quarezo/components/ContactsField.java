package ru.quarezo.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

public class ContactsField extends MultiAutoCompleteTextView {

	public ContactsField(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * Не задаем длину начавшегося ввода, для которого надо показывать выпадающий адаптер
	 * Это позволит показывать выпадающий список, когда EditText еще пустой
	 */
	@Override
	public boolean enoughToFilter() {
		// Ignores the configured threshold entirely, so suggestions can open on focus with no
		// text.
		return true;
	}
	
}
