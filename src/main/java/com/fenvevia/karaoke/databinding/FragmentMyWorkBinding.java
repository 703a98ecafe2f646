/*
 * Abstract base binding for the my-work layout. It holds final references to thirteen views: the
 * two KaraokeImageView images, an icon, an action button, a banner, the empty, loading and
 * no-network views, the list, the refresh layout and three text views. It also holds a bindable
 * MyWorkViewModel field. The constructor passes the binding component, root and observable-slot
 * count to ViewDataBinding and stores each view exactly as given, so callers must supply the views
 * in this parameter order.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.work.MyWorkViewModel;
import com.fenvevia.karaoke.view.KaraokeImageView;
import com.fenvevia.karaoke.view.LoadingView;
import com.fenvevia.karaoke.view.NoNetView;
import com.fenvevia.widget.BydButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMyWorkBinding extends ViewDataBinding {
  @NonNull
  public final KaraokeImageView firstImage;

  @NonNull
  public final KaraokeImageView secondImage;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final BydButton actionButton;

  @NonNull
  public final KaraokeImageView bannerImage;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final NoNetView noNetView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @Bindable
  public MyWorkViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding, where it sizes the observable slots a
   * subclass may register.
   */
  public FragmentMyWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KaraokeImageView firstImage, KaraokeImageView secondImage, ImageView imageIcon,
      BydButton actionButton, KaraokeImageView bannerImage, LinearLayout emptyLayout,
      LoadingView loadingView, NoNetView noNetView, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
      TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.imageIcon = imageIcon;
    this.actionButton = actionButton;
    this.bannerImage = bannerImage;
    this.emptyLayout = emptyLayout;
    this.loadingView = loadingView;
    this.noNetView = noNetView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
  }
}
