/*
 * Shows a remote page in a WebView on a screen without a title bar, with a progress dialog in
 * front until a page finishes loading. The WebViewClient keeps link taps inside the WebView and
 * dismisses the progress dialog in onPageFinished. On a load error it shows an alert with the
 * error description.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import peldetro.icaller.screen.app.R;

public class PrivacyPolicyActivity extends Activity {
    private WebView webView;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; requesting a window feature after content is added
        // throws AndroidRuntimeException.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.privacy_policy);

        webView = this.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        // show() creates and displays the dialog at once, so it stays up while the first load
        // runs.
        progressDialog = ProgressDialog.show(PrivacyPolicyActivity.this, "Please Wait...", "Loading...");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.i("Main", "Processing webview url click...");
                // Loading the URL here and returning true keeps navigation in this WebView rather
                // than passing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("Main", "Finished loading URL: " + url);
                // onPageFinished also fires for pages opened later by link taps, so the isShowing
                // check keeps later calls from dismissing again.
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                Log.e("Main", "Error: " + description);
                // The one alertDialog created above is reconfigured and shown again on each error,
                // while the screen is still open.
                if (isFinishing() || isDestroyed()) return;
                alertDialog.setTitle("Error");
                alertDialog.setMessage(description);
                // The listener does nothing; pressing OK just closes the dialog, as AlertDialog
                // buttons do by default.
                alertDialog.setButton("OK", new NoOpDialogListener());
                alertDialog.show();
            }

            class NoOpDialogListener implements
                    DialogInterface.OnClickListener
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {

                    // do nothing
                }
            }
        });
        // Runs after setWebViewClient, so the client's callbacks also cover this first load.
        webView.loadUrl("http://privacy-policy.example/");

    }

    @Override
    protected void onDestroy() {
        // A screen closed before its page loaded takes its progress dialog with it.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
