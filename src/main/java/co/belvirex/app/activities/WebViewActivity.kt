/*
 * Shows the page at the url extra in a WebView filling the activity; without that extra, onCreate
 * throws.
 */
package co.belvirex.app.activities

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity

class WebViewActivity : AppCompatActivity() {
    companion object {
        const val URL = "url"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(WebView(this).apply { loadUrl(intent.getStringExtra(URL)!!) })
    }
}
