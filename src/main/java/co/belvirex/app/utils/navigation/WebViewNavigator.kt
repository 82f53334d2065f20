/*
 * Starts WebViewActivity with the url in the extra that activity requires.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import android.content.Intent
import co.belvirex.app.activities.WebViewActivity

object WebViewNavigator {
    fun openWebViewActivity(context: Context, url: String) {
        context.startActivity(Intent(context, WebViewActivity::class.java).putExtra(WebViewActivity.URL, url))
    }
}
