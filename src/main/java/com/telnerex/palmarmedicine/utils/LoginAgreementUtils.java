/*
 * Builds the login agreement line on a TextView from a fixed consent sentence, two bracketed
 * document titles and an optional policy suffix taken from the map, and makes each of these parts
 * clickable with its own ClickableSpan. The first span toggles the given CheckBox. The next two
 * open environment-configured URLs with the group id appended, and the last opens the map's
 * policyUrl. Every URL goes through direct2Web, which routes to the in-app web page, and INSTANCE
 * is the single object these calls use.
 */
package com.telnerex.palmarmedicine.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.telnerex.common.base.BaseApplication;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginAgreementUtils {
   @NotNull
   public static final LoginAgreementUtils INSTANCE;

   private LoginAgreementUtils() {
   }

   static {
      INSTANCE = new LoginAgreementUtils();
   }

   /**
    * Static entry point the anonymous spans below call to reach the private direct2Web.
    */
   public static final void access$direct2Web(LoginAgreementUtils utils, String url) {
      utils.direct2Web(url);
   }

   private final void direct2Web(String url) {
      // Navigates through ARouter to the route "/web/main", passing the URL as the string extra
      // "base_url"; an empty URL is passed on unchanged.
      ARouter.getInstance().build("/web/main").withString("base_url", url).navigation();
   }

   // Default-argument bridge: bit 2 of mask means map was omitted.
   public static void setupAgreement$default(LoginAgreementUtils utils, TextView textViewAgreement, CheckBox textViewSelect, Map map, int mask, Object marker) {
      // When bit 2 is set the caller's map is replaced with null, so the policy suffix becomes
      // empty and the last span opens an empty URL.
      if ((mask & 4) != 0) {
         map = null;
      }

      utils.setupAgreement(textViewAgreement, textViewSelect, map);
   }

   public final void setupAgreement(@NotNull final TextView textViewAgreement, @NotNull final CheckBox textViewSelect, @Nullable final Map<String, String> map) {
      String policy;
      // A missing map and a map without a "policy" entry both give an empty suffix, so the
      // concatenation below never inserts the text "null".
      if (map != null) {
         policy = map.get("policy");
      } else {
         policy = "";
      }
      if (policy == null) {
         policy = "";
      }

      // A transparent highlight, so tapping a span leaves no colored background.
      textViewAgreement.setHighlightColor(0);
      final String totalAgreement = "我已阅读并同意：\u300a用户协议\u300b\u300a隐私权政策\u300b" + policy;
      SpannableStringBuilder builder = new SpannableStringBuilder(totalAgreement);
      // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpans.
      textViewAgreement.setMovementMethod(LinkMovementMethod.getInstance());
      ClickableSpan span = new ClickableSpan() {
         public void updateDrawState(@NotNull TextPaint ds) {
            ds.setColor(Color.parseColor("#6D7380"));
            ds.setUnderlineText(false);
         }

         @Instrumented
         public void onClick(@NotNull View widget) {
            VdsAgent.onClick(this, widget);
            textViewSelect.setChecked(!textViewSelect.isChecked());
         }
      };
      // Offsets 0 to 8 cover the eight-character consent prefix before the first bracket; flag 33
      // is SPAN_EXCLUSIVE_EXCLUSIVE.
      builder.setSpan(span, 0, 8, 33);
      span = new ClickableSpan() {
         public void updateDrawState(@NotNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(0xFF18A2FF);
            ds.setUnderlineText(false);
         }

         @Instrumented
         public void onClick(@NotNull View widget) {
            VdsAgent.onClick(this, widget);
            LoginAgreementUtils.access$direct2Web(LoginAgreementUtils.INSTANCE, BaseApplication.environment.userArgeementUrl + BaseApplication.getGroupId());
         }
      };
      // The second span runs from 8 to 14, the six characters of the first bracketed title.
      builder.setSpan(span, 8, ("我已阅读并同意：" + "《用户协议》").length(), 33);
      span = new ClickableSpan() {
         public void updateDrawState(@NotNull TextPaint ds) {
            ds.setColor(0xFF18A2FF);
            ds.setUnderlineText(false);
         }

         @Instrumented
         public void onClick(@NotNull View widget) {
            VdsAgent.onClick(this, widget);
            LoginAgreementUtils.access$direct2Web(LoginAgreementUtils.INSTANCE, BaseApplication.environment.userPrivacyUrl + BaseApplication.getGroupId());
         }
      };
      // The third span covers the seven-character second title, from 14 to 21.
      int privacyStart = ("我已阅读并同意：" + "《用户协议》").length();
      int privacyEnd = (new StringBuilder()).append("我已阅读并同意：").append("《用户协议》").append("《隐私权政策》").toString().length();
      builder.setSpan(span, privacyStart, privacyEnd, 33);
      span = new ClickableSpan() {
         public void updateDrawState(@NotNull TextPaint ds) {
            ds.setColor(0xFF18A2FF);
            ds.setUnderlineText(false);
         }

         @Instrumented
         public void onClick(@NotNull View widget) {
            VdsAgent.onClick(this, widget);
            LoginAgreementUtils utils = LoginAgreementUtils.INSTANCE;
            // The captured map is read at click time, so its current policyUrl entry is used;
            // without a map or that entry the URL is empty.
            Map<String, String> factoryMap = map;
            String url = "";
            if (factoryMap != null) {
               String policyUrl = factoryMap.get("policyUrl");
               if (policyUrl != null) {
                  url = policyUrl;
               }
            }

            LoginAgreementUtils.access$direct2Web(utils, url);
         }
      };
      privacyEnd = (new StringBuilder()).append("我已阅读并同意：").append("《用户协议》").append("《隐私权政策》").toString().length();
      // The last span covers the policy suffix, from 21 to the end of the full text.
      builder.setSpan(span, privacyEnd, totalAgreement.length(), 33);
      textViewAgreement.setText(builder);
   }
}
