/*
 * Binds the views of one notification layout resource to typed final fields, so callers can reach
 * each view without doing their own id lookups. Callers get an instance only through inflate,
 * which builds the view tree from the layout and passes its root to bind, or through bind directly
 * on a root that is already inflated. bind looks up every listed id below that root in a fixed
 * order. It throws a NullPointerException naming the first id it cannot find, and otherwise hands
 * all the views to the private constructor, which stores them. The instance holds no other state,
 * and getRoot returns the top RelativeLayout, which is also held in getuiRootView.
 */
package com.telnerex.common.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telnerex.common.R;

public final class GetuiNotificationBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts the View it was given to
   * RelativeLayout before storing it here, so every instance has a RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bigBigtextDefaultView;

  @NonNull
  public final ImageView bigBigviewDefaultView;

  @NonNull
  public final RelativeLayout bigDefaultContent;

  @NonNull
  public final RelativeLayout bigDefaultView;

  @NonNull
  public final ImageView bigImageViewHeadsup;

  @NonNull
  public final ImageView bigImageViewHeadsup2;

  @NonNull
  public final LinearLayout bigNotification;

  @NonNull
  public final TextView bigNotificationContent;

  @NonNull
  public final TextView bigNotificationDate;

  @NonNull
  public final ImageView bigNotificationIcon;

  @NonNull
  public final ImageView bigNotificationIcon2;

  @NonNull
  public final TextView bigNotificationTitle;

  @NonNull
  public final TextView bigNotificationTitleCenter;

  @NonNull
  public final TextView bigTextHeadsup;

  @NonNull
  public final ImageView bigviewBanner;

  @NonNull
  public final ImageView bigviewExpanded;

  @NonNull
  public final ImageView headsupBanner;

  @NonNull
  public final ImageView iconHeadsup;

  @NonNull
  public final TextView messageHeadsup;

  @NonNull
  public final ImageView notificationBg;

  @NonNull
  public final TextView notificationDate;

  @NonNull
  public final TextView notificationDownloadContent;

  @NonNull
  public final TextView notificationDownloadContentL;

  @NonNull
  public final TextView notificationDownloadInfoL;

  @NonNull
  public final LinearLayout notificationDownloadL;

  /**
   * This is a different view from notificationDownloadProgressbar below. The two come from
   * distinct ids, getui_notification_download_progressBar_L and
   * getui_notification_download_progressbar, which differ only in letter case and the _L suffix.
   */
  @NonNull
  public final ProgressBar notificationDownloadProgressBarL;

  @NonNull
  public final ProgressBar notificationDownloadProgressbar;

  @NonNull
  public final TextView notificationDownloadTitleL;

  @NonNull
  public final RelativeLayout notificationHeadsup;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final ImageView notificationIcon2;

  @NonNull
  public final LinearLayout notificationL;

  @NonNull
  public final TextView notificationLContext;

  @NonNull
  public final ImageView notificationLIcon;

  @NonNull
  public final RelativeLayout notificationLLayout;

  @NonNull
  public final RelativeLayout notificationLLine1;

  @NonNull
  public final LinearLayout notificationLLine2;

  @NonNull
  public final LinearLayout notificationLLine3;

  @NonNull
  public final ImageView notificationLRightIcon;

  @NonNull
  public final TextView notificationLTime;

  @NonNull
  public final LinearLayout notificationStyle1;

  @NonNull
  public final TextView notificationStyle1Content;

  @NonNull
  public final TextView notificationStyle1Title;

  @NonNull
  public final LinearLayout notificationStyle2;

  @NonNull
  public final TextView notificationStyle2Title;

  @NonNull
  public final LinearLayout notificationStyle3;

  @NonNull
  public final TextView notificationStyle3Content;

  @NonNull
  public final LinearLayout notificationStyle4;

  @NonNull
  public final TextView notificationTitleL;

  /**
   * This field is not found by id. bind fills it with the same root object it stores in rootView,
   * so getuiRootView and getRoot() return one and the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout getuiRootView;

  @NonNull
  public final TextView timeHeadsup;

  @NonNull
  public final TextView titleHeadsup;

  /**
   * This constructor is private, so bind at the end of the lookup sequence is the only caller.
   * Many parameters share a type, for example the many TextViews, so reordering them here or in
   * bind's call would still compile but would store views in the wrong fields. Keep both lists in
   * the same order.
   */
  private GetuiNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getuiBigBigtextDefaultView, @NonNull ImageView getuiBigBigviewDefaultView,
      @NonNull RelativeLayout getuiBigDefaultContent, @NonNull RelativeLayout getuiBigDefaultView,
      @NonNull ImageView getuiBigImageViewHeadsup, @NonNull ImageView getuiBigImageViewHeadsup2,
      @NonNull LinearLayout getuiBigNotification, @NonNull TextView getuiBigNotificationContent,
      @NonNull TextView getuiBigNotificationDate, @NonNull ImageView getuiBigNotificationIcon,
      @NonNull ImageView getuiBigNotificationIcon2, @NonNull TextView getuiBigNotificationTitle,
      @NonNull TextView getuiBigNotificationTitleCenter, @NonNull TextView getuiBigTextHeadsup,
      @NonNull ImageView getuiBigviewBanner, @NonNull ImageView getuiBigviewExpanded,
      @NonNull ImageView getuiHeadsupBanner, @NonNull ImageView getuiIconHeadsup,
      @NonNull TextView getuiMessageHeadsup, @NonNull ImageView getuiNotificationBg,
      @NonNull TextView getuiNotificationDate, @NonNull TextView getuiNotificationDownloadContent,
      @NonNull TextView getuiNotificationDownloadContentL, @NonNull TextView getuiNotificationDownloadInfoL,
      @NonNull LinearLayout getuiNotificationDownloadL,
      @NonNull ProgressBar getuiNotificationDownloadProgressBarL,
      @NonNull ProgressBar getuiNotificationDownloadProgressbar,
      @NonNull TextView getuiNotificationDownloadTitleL, @NonNull RelativeLayout getuiNotificationHeadsup,
      @NonNull ImageView getuiNotificationIcon, @NonNull ImageView getuiNotificationIcon2,
      @NonNull LinearLayout getuiNotificationL, @NonNull TextView getuiNotificationLContext,
      @NonNull ImageView getuiNotificationLIcon, @NonNull RelativeLayout getuiNotificationLLayout,
      @NonNull RelativeLayout getuiNotificationLLine1, @NonNull LinearLayout getuiNotificationLLine2,
      @NonNull LinearLayout getuiNotificationLLine3, @NonNull ImageView getuiNotificationLRightIcon,
      @NonNull TextView getuiNotificationLTime, @NonNull LinearLayout getuiNotificationStyle1,
      @NonNull TextView getuiNotificationStyle1Content, @NonNull TextView getuiNotificationStyle1Title,
      @NonNull LinearLayout getuiNotificationStyle2, @NonNull TextView getuiNotificationStyle2Title,
      @NonNull LinearLayout getuiNotificationStyle3, @NonNull TextView getuiNotificationStyle3Content,
      @NonNull LinearLayout getuiNotificationStyle4, @NonNull TextView getuiNotificationTitleL,
      @NonNull RelativeLayout getuiRootView, @NonNull TextView getuiTimeHeadsup,
      @NonNull TextView getuiTitleHeadsup) {
    this.rootView = rootView;
    this.bigBigtextDefaultView = getuiBigBigtextDefaultView;
    this.bigBigviewDefaultView = getuiBigBigviewDefaultView;
    this.bigDefaultContent = getuiBigDefaultContent;
    this.bigDefaultView = getuiBigDefaultView;
    this.bigImageViewHeadsup = getuiBigImageViewHeadsup;
    this.bigImageViewHeadsup2 = getuiBigImageViewHeadsup2;
    this.bigNotification = getuiBigNotification;
    this.bigNotificationContent = getuiBigNotificationContent;
    this.bigNotificationDate = getuiBigNotificationDate;
    this.bigNotificationIcon = getuiBigNotificationIcon;
    this.bigNotificationIcon2 = getuiBigNotificationIcon2;
    this.bigNotificationTitle = getuiBigNotificationTitle;
    this.bigNotificationTitleCenter = getuiBigNotificationTitleCenter;
    this.bigTextHeadsup = getuiBigTextHeadsup;
    this.bigviewBanner = getuiBigviewBanner;
    this.bigviewExpanded = getuiBigviewExpanded;
    this.headsupBanner = getuiHeadsupBanner;
    this.iconHeadsup = getuiIconHeadsup;
    this.messageHeadsup = getuiMessageHeadsup;
    this.notificationBg = getuiNotificationBg;
    this.notificationDate = getuiNotificationDate;
    this.notificationDownloadContent = getuiNotificationDownloadContent;
    this.notificationDownloadContentL = getuiNotificationDownloadContentL;
    this.notificationDownloadInfoL = getuiNotificationDownloadInfoL;
    this.notificationDownloadL = getuiNotificationDownloadL;
    this.notificationDownloadProgressBarL = getuiNotificationDownloadProgressBarL;
    this.notificationDownloadProgressbar = getuiNotificationDownloadProgressbar;
    this.notificationDownloadTitleL = getuiNotificationDownloadTitleL;
    this.notificationHeadsup = getuiNotificationHeadsup;
    this.notificationIcon = getuiNotificationIcon;
    this.notificationIcon2 = getuiNotificationIcon2;
    this.notificationL = getuiNotificationL;
    this.notificationLContext = getuiNotificationLContext;
    this.notificationLIcon = getuiNotificationLIcon;
    this.notificationLLayout = getuiNotificationLLayout;
    this.notificationLLine1 = getuiNotificationLLine1;
    this.notificationLLine2 = getuiNotificationLLine2;
    this.notificationLLine3 = getuiNotificationLLine3;
    this.notificationLRightIcon = getuiNotificationLRightIcon;
    this.notificationLTime = getuiNotificationLTime;
    this.notificationStyle1 = getuiNotificationStyle1;
    this.notificationStyle1Content = getuiNotificationStyle1Content;
    this.notificationStyle1Title = getuiNotificationStyle1Title;
    this.notificationStyle2 = getuiNotificationStyle2;
    this.notificationStyle2Title = getuiNotificationStyle2Title;
    this.notificationStyle3 = getuiNotificationStyle3;
    this.notificationStyle3Content = getuiNotificationStyle3Content;
    this.notificationStyle4 = getuiNotificationStyle4;
    this.notificationTitleL = getuiNotificationTitleL;
    this.getuiRootView = getuiRootView;
    this.timeHeadsup = getuiTimeHeadsup;
    this.titleHeadsup = getuiTitleHeadsup;
  }

  /**
   * Returns the outermost view of the inflated layout, the object to add to a container or hand to
   * whatever displays it. It is the same instance as getuiRootView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params generated from a container. It is
   * never attached anywhere by this call.
   */
  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a fresh view tree on each call, so each binding returned here owns views not shared
   * with any other binding. parent may be null only while attachToParent is false, because
   * attaching calls parent.addView.
   */
  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when the caller wants attachment. With true,
    // LayoutInflater returns the parent rather than the inflated root, and bind would then cast
    // and search the parent. Passing parent still lets the inflater create layout params that
    // match the parent's type.
    View root = inflater.inflate(R.layout.getui_notification, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation so that root still points at the layout's own top view.
      // With attachToParent true and a null parent, this line throws a NullPointerException.
      parent.addView(root);
    }
    // bind may still throw here if the inflated layout lacks one of the required ids, in which
    // case the caller gets no binding.
    return bind(root);
  }

  /**
   * Accepts only a root whose class is RelativeLayout and which contains every required id among
   * its descendants. A root of another class fails with ClassCastException at the cast further
   * down. A missing id fails with the NullPointerException built at the end, so no partially
   * filled binding is ever returned.
   */
  @NonNull
  public static GetuiNotificationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still set, for the error message below.
    int id;
    // The success path returns from inside this labeled block. The code after the block runs only
    // when a break leaves it. For example, if the layout lacked getui_big_notification_date, the
    // first eight lookups would succeed, the ninth would break with id still holding that entry,
    // and the message would name it.
    missingId: {
      id = R.id.getui_big_bigtext_defaultView;
      // findViewById checks the root and then its descendants and returns the first view with a
      // matching id, or null. If a view with this id exists but is not a TextView, the implicit
      // generic cast fails with ClassCastException rather than taking the null branch.
      TextView bigBigtextDefaultView = rootView.findViewById(id);
      if (bigBigtextDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_bigview_defaultView;
      ImageView bigBigviewDefaultView = rootView.findViewById(id);
      if (bigBigviewDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_default_Content;
      RelativeLayout bigDefaultContent = rootView.findViewById(id);
      if (bigDefaultContent == null) {
        break missingId;
      }

      id = R.id.getui_big_defaultView;
      RelativeLayout bigDefaultView = rootView.findViewById(id);
      if (bigDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_imageView_headsup;
      ImageView bigImageViewHeadsup = rootView.findViewById(id);
      if (bigImageViewHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_big_imageView_headsup2;
      ImageView bigImageViewHeadsup2 = rootView.findViewById(id);
      if (bigImageViewHeadsup2 == null) {
        break missingId;
      }

      id = R.id.getui_big_notification;
      LinearLayout bigNotification = rootView.findViewById(id);
      if (bigNotification == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_content;
      TextView bigNotificationContent = rootView.findViewById(id);
      if (bigNotificationContent == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_date;
      TextView bigNotificationDate = rootView.findViewById(id);
      if (bigNotificationDate == null) {
        // A null result in any step like this one stops the sequence at once. Views later in the
        // order are never looked up, so the error names only the first missing id even when
        // several are absent.
        break missingId;
      }

      id = R.id.getui_big_notification_icon;
      ImageView bigNotificationIcon = rootView.findViewById(id);
      if (bigNotificationIcon == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_icon2;
      ImageView bigNotificationIcon2 = rootView.findViewById(id);
      if (bigNotificationIcon2 == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_title;
      TextView bigNotificationTitle = rootView.findViewById(id);
      if (bigNotificationTitle == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_title_center;
      TextView bigNotificationTitleCenter = rootView.findViewById(id);
      if (bigNotificationTitleCenter == null) {
        break missingId;
      }

      id = R.id.getui_big_text_headsup;
      TextView bigTextHeadsup = rootView.findViewById(id);
      if (bigTextHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_bigview_banner;
      ImageView bigviewBanner = rootView.findViewById(id);
      if (bigviewBanner == null) {
        break missingId;
      }

      id = R.id.getui_bigview_expanded;
      ImageView bigviewExpanded = rootView.findViewById(id);
      if (bigviewExpanded == null) {
        break missingId;
      }

      id = R.id.getui_headsup_banner;
      ImageView headsupBanner = rootView.findViewById(id);
      if (headsupBanner == null) {
        break missingId;
      }

      id = R.id.getui_icon_headsup;
      ImageView iconHeadsup = rootView.findViewById(id);
      if (iconHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_message_headsup;
      TextView messageHeadsup = rootView.findViewById(id);
      if (messageHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_notification_bg;
      ImageView notificationBg = rootView.findViewById(id);
      if (notificationBg == null) {
        break missingId;
      }

      id = R.id.getui_notification_date;
      TextView notificationDate = rootView.findViewById(id);
      if (notificationDate == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_content;
      TextView notificationDownloadContent = rootView.findViewById(id);
      if (notificationDownloadContent == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_content_L;
      TextView notificationDownloadContentL = rootView.findViewById(id);
      if (notificationDownloadContentL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_info_L;
      TextView notificationDownloadInfoL = rootView.findViewById(id);
      if (notificationDownloadInfoL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_L;
      LinearLayout notificationDownloadL = rootView.findViewById(id);
      if (notificationDownloadL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_progressBar_L;
      ProgressBar notificationDownloadProgressBarL = rootView.findViewById(id);
      if (notificationDownloadProgressBarL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_progressbar;
      ProgressBar notificationDownloadProgressbar = rootView.findViewById(id);
      if (notificationDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_title_L;
      TextView notificationDownloadTitleL = rootView.findViewById(id);
      if (notificationDownloadTitleL == null) {
        break missingId;
      }

      id = R.id.getui_notification_headsup;
      RelativeLayout notificationHeadsup = rootView.findViewById(id);
      if (notificationHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_notification_icon;
      ImageView notificationIcon = rootView.findViewById(id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.getui_notification_icon2;
      ImageView notificationIcon2 = rootView.findViewById(id);
      if (notificationIcon2 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L;
      LinearLayout notificationL = rootView.findViewById(id);
      if (notificationL == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_context;
      TextView notificationLContext = rootView.findViewById(id);
      if (notificationLContext == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_icon;
      ImageView notificationLIcon = rootView.findViewById(id);
      if (notificationLIcon == null) {
        break missingId;
      }

      // This id uses a lowercase l while its neighbours use an uppercase L, yet the field is still
      // notificationLLayout. Field names here do not show the exact case of the id they come from.
      id = R.id.getui_notification_l_layout;
      RelativeLayout notificationLLayout = rootView.findViewById(id);
      if (notificationLLayout == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line1;
      RelativeLayout notificationLLine1 = rootView.findViewById(id);
      if (notificationLLine1 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line2;
      LinearLayout notificationLLine2 = rootView.findViewById(id);
      if (notificationLLine2 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line3;
      LinearLayout notificationLLine3 = rootView.findViewById(id);
      if (notificationLLine3 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_right_icon;
      ImageView notificationLRightIcon = rootView.findViewById(id);
      if (notificationLRightIcon == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_time;
      TextView notificationLTime = rootView.findViewById(id);
      if (notificationLTime == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1;
      LinearLayout notificationStyle1 = rootView.findViewById(id);
      if (notificationStyle1 == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1_content;
      TextView notificationStyle1Content = rootView.findViewById(id);
      if (notificationStyle1Content == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1_title;
      TextView notificationStyle1Title = rootView.findViewById(id);
      if (notificationStyle1Title == null) {
        break missingId;
      }

      id = R.id.getui_notification_style2;
      LinearLayout notificationStyle2 = rootView.findViewById(id);
      if (notificationStyle2 == null) {
        break missingId;
      }

      // The id contains a double underscore after notification, and the field name drops it.
      // Renaming the id in the layout would need this reference changed to match.
      id = R.id.getui_notification__style2_title;
      TextView notificationStyle2Title = rootView.findViewById(id);
      if (notificationStyle2Title == null) {
        break missingId;
      }

      id = R.id.getui_notification_style3;
      LinearLayout notificationStyle3 = rootView.findViewById(id);
      if (notificationStyle3 == null) {
        break missingId;
      }

      id = R.id.getui_notification_style3_content;
      TextView notificationStyle3Content = rootView.findViewById(id);
      if (notificationStyle3Content == null) {
        break missingId;
      }

      id = R.id.getui_notification_style4;
      LinearLayout notificationStyle4 = rootView.findViewById(id);
      if (notificationStyle4 == null) {
        break missingId;
      }

      id = R.id.getui_notification_title_L;
      TextView notificationTitleL = rootView.findViewById(id);
      if (notificationTitleL == null) {
        break missingId;
      }

      // The root is taken by a cast instead of a lookup, so it sits in the sequence at the point
      // where its field falls in the constructor's order. If the root is not a RelativeLayout,
      // this line throws ClassCastException before the last two ids are checked. Any earlier
      // missing id would already have broken out with the NullPointerException path instead.
      RelativeLayout getuiRootView = (RelativeLayout) rootView;

      // These last two lookups follow the root cast only because of field order. They are still
      // required, and a missing one breaks out just like the earlier ones.
      id = R.id.getui_time_headsup;
      TextView timeHeadsup = rootView.findViewById(id);
      if (timeHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_title_headsup;
      TextView titleHeadsup = rootView.findViewById(id);
      if (titleHeadsup == null) {
        break missingId;
      }

      // The arguments must line up one to one with the constructor's parameters. The first cast
      // and getuiRootView are the same root object, so rootView and getuiRootView end up holding
      // one instance.
      return new GetuiNotificationBinding((RelativeLayout) rootView, bigBigtextDefaultView,
          bigBigviewDefaultView, bigDefaultContent, bigDefaultView, bigImageViewHeadsup,
          bigImageViewHeadsup2, bigNotification, bigNotificationContent, bigNotificationDate,
          bigNotificationIcon, bigNotificationIcon2, bigNotificationTitle, bigNotificationTitleCenter,
          bigTextHeadsup, bigviewBanner, bigviewExpanded, headsupBanner, iconHeadsup, messageHeadsup,
          notificationBg, notificationDate, notificationDownloadContent, notificationDownloadContentL,
          notificationDownloadInfoL, notificationDownloadL, notificationDownloadProgressBarL,
          notificationDownloadProgressbar, notificationDownloadTitleL, notificationHeadsup,
          notificationIcon, notificationIcon2, notificationL, notificationLContext, notificationLIcon,
          notificationLLayout, notificationLLine1, notificationLLine2, notificationLLine3,
          notificationLRightIcon, notificationLTime, notificationStyle1, notificationStyle1Content,
          notificationStyle1Title, notificationStyle2, notificationStyle2Title, notificationStyle3,
          notificationStyle3Content, notificationStyle4, notificationTitleL, getuiRootView, timeHeadsup,
          titleHeadsup);
    }
    // This line is reached only through a break, so id holds the entry whose lookup returned null.
    // getResourceName turns it into the full package:type/entry form, ending for example in
    // id/getui_title_headsup, which is readable in the message where a bare integer would not be.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as an exception carrying the missing id's name, never as a null
    // return. Callers of inflate and bind can therefore use every field without null checks, but
    // must expect this exception when the layout and this class drift apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
