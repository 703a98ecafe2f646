/*
 * Declares the view references and the bindable mViewModel for a screen with a header card, five
 * avatar images, a badge, four cards, two buttons, six text views and a RecyclerView inside a
 * LinearLayout. The class does no binding itself. Its constructor passes the binding component,
 * root view and observable-slot count to ViewDataBinding and stores each view exactly as given.
 * Being abstract, it leaves executeBindings and the other binding methods to a subclass.
 */
package com.fenvevia.karaoke.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvevia.karaoke.fragment.my.MyViewModel;
import com.fenvevia.widget.BydButton;
import com.fenvevia.widget.BydCardView;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {

  // views

  @NonNull public final BydCardView cardHeader;

  @NonNull public final Guideline guideline;

  @NonNull public final ShapeableImageView avatarImageOne;

  @NonNull public final ShapeableImageView avatarImageTwo;

  @NonNull public final ShapeableImageView avatarImageThree;

  @NonNull public final ShapeableImageView avatarImageFour;

  @NonNull public final ShapeableImageView avatarImageFive;

  @NonNull public final ImageView badgeImage;

  @NonNull public final BydButton buttonOne;

  @NonNull public final BydCardView cardOne;

  @NonNull public final BydCardView cardTwo;

  @NonNull public final BydCardView cardThree;

  @NonNull public final BydCardView cardFour;

  @NonNull public final TextView textOne;

  @NonNull public final TextView textTwo;

  @NonNull public final TextView textThree;

  @NonNull public final BydButton buttonTwo;

  @NonNull public final TextView textFour;

  @NonNull public final TextView textFive;

  @NonNull public final TextView textSix;

  @NonNull public final LinearLayout listContainer;

  @NonNull public final RecyclerView recyclerList;

  @NonNull public final ConstraintLayout rootLayout;

  // variables

  @Bindable public MyViewModel mViewModel;

  /**
   * The parameters follow the field declaration order, so a subclass must pass views positionally
   * in exactly this order. Swapping two arguments of the same type, such as two BydCardView or two
   * TextView views, still compiles but stores the wrong view in each field.
   */
  public FragmentMyBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      BydCardView cardHeader,
      Guideline guideline,
      ShapeableImageView avatarImageOne,
      ShapeableImageView avatarImageTwo,
      ShapeableImageView avatarImageThree,
      ShapeableImageView avatarImageFour,
      ShapeableImageView avatarImageFive,
      ImageView badgeImage,
      BydButton buttonOne,
      BydCardView cardOne,
      BydCardView cardTwo,
      BydCardView cardThree,
      BydCardView cardFour,
      TextView textOne,
      TextView textTwo,
      TextView textThree,
      BydButton buttonTwo,
      TextView textFour,
      TextView textFive,
      TextView textSix,
      LinearLayout listContainer,
      RecyclerView recyclerList,
      ConstraintLayout rootLayout) {
    // The @NonNull annotations on the fields only state a contract; nothing here checks the
    // arguments, so a null view would be stored as is.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardHeader = cardHeader;
    this.guideline = guideline;
    this.avatarImageOne = avatarImageOne;
    this.avatarImageTwo = avatarImageTwo;
    this.avatarImageThree = avatarImageThree;
    this.avatarImageFour = avatarImageFour;
    this.avatarImageFive = avatarImageFive;
    this.badgeImage = badgeImage;
    this.buttonOne = buttonOne;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.buttonTwo = buttonTwo;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.listContainer = listContainer;
    this.recyclerList = recyclerList;
    this.rootLayout = rootLayout;
  }
}
