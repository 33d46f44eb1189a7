/*
 * Renders an ItemAction that must be a RichTextItemAction as HTML inside a WebView row. Each bind
 * installs a WebViewClient that sends every link tap to "/web/main" with "need_param" set to
 * "false". It then wraps the content in a small page whose side padding comes from the item's
 * margins and whose images are capped to the view. It loads that page and optionally applies a
 * background colour.
 */
package com.telnerex.palmarmedicine.views.holders;

import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telnerex.common.entities.ItemAction;
import com.telnerex.common.entities.RichTextItemAction;
import com.telnerex.palmarmedicine.R;

import me.drakeet.multitype.ItemViewBinder;

public class ItemRichTextHolder extends ItemViewBinder<ItemAction, ItemRichTextHolder.RichTextHolder> {

    @NonNull
    @Override
    protected RichTextHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new RichTextHolder(
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.item_rich_text, parent,
                                      false)
        );
    }

    @Override
    protected void onBindViewHolder(@NonNull RichTextHolder holder, @NonNull ItemAction itemAction) {
        // Any other ItemAction subtype throws ClassCastException here.
        RichTextItemAction richTextItem = (RichTextItemAction) itemAction;
        // A new client is set on each bind. Returning true stops the row's WebView from loading
        // the link itself, so every link opens through the router instead.
        holder.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // getUrl is read only on LOLLIPOP (API 21) and above. Below that, the request's
                // toString() is passed as "base_url".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ARouter.getInstance().build("/web/main")
                                  .withString("base_url", request.getUrl().toString())
                                  .withString("need_param","false")
                                  .navigation();
                }else {
                    ARouter.getInstance().build("/web/main")
                                  .withString("base_url", request.toString())
                            .withString("need_param","false")
                            .navigation();
                }
                return true;
            }
        });
        // The margins become pixel padding on the body. For example, left 16 and right 8 give
        // 'margin:0;padding-right:8px;padding-left:16px;'. The max-width and max-height of 100%
        // keep images within the page width.
        String formatHtml = "<html><head><style type='text/css'>img {max-width: 100%; max-height: 100%;}</style></head><body style='margin:0;padding-right:"+ richTextItem.getRightMargin() +"px;padding-left:"+richTextItem.getLeftMargin()+"px;'>" + richTextItem.getContent() + "</body></html>";
        // There is no base URL, and the page is decoded as UTF-8 text/html.
        holder.webView.loadDataWithBaseURL(null, formatHtml, "text/html", "utf-8", null);
        // A null or empty colour leaves the background as it was, so a reused row can keep an
        // earlier colour. Color.parseColor accepts forms such as "#RRGGBB" and throws
        // IllegalArgumentException for text it cannot parse.
        if (!TextUtils.isEmpty(richTextItem.getBackgroundColor())) {
            holder.webView.setBackgroundColor(Color.parseColor(richTextItem.getBackgroundColor()));
        }
    }

    static class RichTextHolder extends RecyclerView.ViewHolder {
        public WebView webView;

        public RichTextHolder(View view) {
            super(view);
            webView = (WebView) view.findViewById(R.id.rich_text);
        }
    }

}
