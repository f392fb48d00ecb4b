// Stand-in for the part of com.android.billingclient:billing-ktx 7.1.1 this project calls (the build has only billing): queryProductDetails over the real client.
@file:JvmName("BillingClientKotlinKt")

package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

data class ProductDetailsResult(
    val billingResult: BillingResult,
    val productDetailsList: List<ProductDetails>?,
)

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCancellableCoroutine { continuation ->
        queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (continuation.isActive) {
                continuation.resume(ProductDetailsResult(billingResult, productDetailsList))
            }
        }
    }
