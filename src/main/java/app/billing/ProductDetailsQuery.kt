/*
 * Asks the Play Billing client for details of a fixed list of product ids of one type. It returns
 * the list only when the ids that come back match the ids requested. An empty id list returns null
 * without making a query.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.queryProductDetails

class ProductDetailsQuery(
    private val productIds: List<String>,
    private val billingClient: BillingClient,
    private val productType: String
) {
    suspend operator fun invoke(): List<ProductDetails>? {
        if (productIds.isEmpty()) return null
        val productList = productIds.map {
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(it)
                .setProductType(productType)
                .build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()
        // Asking for [a, b] and getting back only a, or a plus c, returns null, as does a null
        // list; duplicate requested ids collapse in the set comparison, so [a, a] is satisfied by
        // a.
        val productDetailsList = billingClient.queryProductDetails(params).productDetailsList
        // Only accept the result when details came back for exactly the requested ids
        if (productDetailsList?.map { it.productId }?.toSet() != productIds.toSet()) return null
        return productDetailsList
    }
}
