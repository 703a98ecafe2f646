/*
 * Binds one VIP membership product row to a VipProductBean and a MembershipPurchaseViewModel. The
 * two setters and the observable callbacks for the view model's payUrl and isNightMode only set
 * bits in mDirtyFlags and request a rebind; executeBindings then snapshots the bits and updates
 * only the view groups whose inputs changed. A row counts as selected when the view model's payUrl
 * text equals the product's pay url. That choice sets the row's selected state and picks the text,
 * highlight and bar comment colors. Night mode enters only through the row background and the pay
 * text color.
 */
package com.fenvevia.karaoke.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvevia.karaoke.R;
import com.fenvevia.karaoke.beans.VipProductBean;
import com.fenvevia.karaoke.login.fragment.MembershipPurchaseViewModel;

import zenvivik.compat.CallbackHolder;
import zenvivik.compat.CardBindingAdapter;
import zenvivik.compat.TextBindingAdapters;
import zenvivik.compat.ViewBindingAdapters;

public class ItemVipMemberBindingImpl extends ItemVipMemberBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // bit 0: viewModel.payUrl, bit 1: viewModel.isNightMode, bit 2: productBean, bit 3: viewModel, bit 4: invalidate all
    public long mDirtyFlags = -1;
// views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView barCommentText;

    public ItemVipMemberBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eleven slots: slots 1 to 9 go to the superclass constructor, while
        // slots 0 and 10 become the rootLayout and barCommentText fields declared here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ItemVipMemberBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2, (Group) bindings[1], (Group) bindings[2], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (View) bindings[8]);
        saleGroup.setTag(null);
        noSaleGroup.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        barCommentText = (TextView) bindings[10];
        barCommentText.setTag(null);
        goodsDescText.setTag(null);
        titleText.setTag(null);
        payText.setTag(null);
        priceLabelText.setTag(null);
        salePriceText.setTag(null);
        priceText.setTag(null);
        backgroundView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is part of every mask executeBindings tests, so this one bit forces every view
            // group to refresh on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 9 and 8 go to the typed setters; any other id returns false.
        if (9 == variableId) {
            setProductBean((VipProductBean) variable);
        } else if (8 == variableId) {
            setViewModel((MembershipPurchaseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProductBean(@Nullable VipProductBean ProductBean) {
        this.productBean = ProductBean;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // After bit 2 is marked, listeners of property 9 are notified and a rebind is scheduled;
        // the views change only when executeBindings runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setViewModel(@Nullable MembershipPurchaseViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 carries viewModel.payUrl and sets bit 0; slot 1 carries viewModel.isNightMode and
        // sets bit 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPayUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsNightMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelPayUrl(ObservableField<String> MembershipPurchaseViewModelPayUrl, int fieldId) {
        // ObservableField reports a set with field id 0; returning true lets the framework
        // schedule a rebind that recomputes which row is selected.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsNightMode(ObservableBoolean MembershipPurchaseViewModelIsNightMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock keeps changes that arrive mid-pass as fresh bits
            // for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VipProductBean productBean = this.productBean;
        MembershipPurchaseViewModel viewModel = this.viewModel;
        int noSaleGroupVisibility;
        int saleGroupVisibility;
        boolean isSelectedProduct;
        CallbackHolder<VipProductBean> viewModelPayCommand;
        String productBeanSalePrice;
        int barCommentColor;
        String viewBarStyleBarComment;
        int highlightColor;
        String productBeanGoodsDesc;
        String priceLabel;
        String productBeanPrice;
        int textColor;
        boolean viewModelIsNightMode;
        if ((dirtyFlags & 0x1fL) != 0) {
            // Mask 0x14 (productBean or all) gates every read of product fields.
            long productBeanDirty = dirtyFlags & 0x14L;
            if (productBeanDirty != 0) {
                VipProductBean.BarStyleBean viewBarStyle;
                if (productBean != null) {
                    productBeanSalePrice = productBean.getSale_price();
                    viewBarStyle = productBean.getBar_style();
                    productBeanGoodsDesc = productBean.getGoods_desc();
                    productBeanPrice = productBean.getPrice();
                } else {
                    productBeanSalePrice = null;
                    viewBarStyle = null;
                    productBeanGoodsDesc = null;
                    productBeanPrice = null;
                }
                // TextUtils.isEmpty treats null and "" alike, so a null bean or a bean without a
                // sale price counts as having no sale.
                boolean salePriceEmpty = TextUtils.isEmpty(productBeanSalePrice);
                // Formats the vip_price_label string resource with the regular price as its
                // argument.
                priceLabel = priceLabelText.getResources().getString(R.string.vip_price_label, productBeanPrice);
                if (productBeanDirty != 0) {
                    dirtyFlags |= salePriceEmpty ? 0x4000L : 0x2000L;
                }
                viewBarStyleBarComment = viewBarStyle != null ? viewBarStyle.getBar_comment() : null;
                boolean hasSalePrice = !salePriceEmpty;
                // Visibility uses View codes 0 (VISIBLE) and 8 (GONE), so one of the two price
                // groups shows: a non-empty sale price gives saleGroup 0 and noSaleGroup 8, and an
                // empty one gives the reverse.
                noSaleGroupVisibility = 8;
                saleGroupVisibility = salePriceEmpty ? 8 : 0;
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= hasSalePrice ? 0x400L : 0x200L;
                }
                if (!hasSalePrice) {
                    noSaleGroupVisibility = 0;
                }
            } else {
                // Placeholders only: every view that reads these values is updated under mask
                // 0x14, which is false on this path.
                noSaleGroupVisibility = 0;
                saleGroupVisibility = 0;
                priceLabel = null;
                viewBarStyleBarComment = null;
                productBeanSalePrice = null;
                productBeanGoodsDesc = null;
                productBeanPrice = null;
            }
            // The product's pay url is read on any pass, because the selected state must be
            // recomputed when either payUrl or the product changes.
            String viewModelPayProductBeanPayUrl = productBean != null ? productBean.getPay_url() : null;
            ObservableField<String> viewModelPayUrl;
            ObservableBoolean viewModelIsNightModeField;
            if (viewModel != null) {
                viewModelPayUrl = viewModel.payUrl;
                viewModelIsNightModeField = viewModel.isNightMode;
            } else {
                viewModelPayUrl = null;
                viewModelIsNightModeField = null;
            }
            // Both slots are registered on every pass, so after a view model swap the listeners
            // follow the new model's fields. A null view model gives a null url and false night
            // mode.
            updateRegistration(0, viewModelPayUrl);
            updateRegistration(1, viewModelIsNightModeField);
            // TextUtils.equals treats two nulls as equal, so with no url on the view model and
            // none on the product the row counts as selected.
            String selectedPayUrl = viewModelPayUrl != null ? viewModelPayUrl.get() : null;
            viewModelIsNightMode = viewModelIsNightModeField != null ? viewModelIsNightModeField.get() : false;
            // the product is selected when its pay url is the view model's current one
            isSelectedProduct = TextUtils.equals(selectedPayUrl, viewModelPayProductBeanPayUrl);
            if ((dirtyFlags & 0x1fL) != 0) {
                dirtyFlags |= isSelectedProduct ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x1dL) != 0) {
                if (isSelectedProduct) {
                    dirtyFlags = dirtyFlags | 0x100L | 0x1000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L;
                }
            }
            // textColor is always computed because payText uses it on any change, including a
            // night-mode-only pass.
            textColor = isSelectedProduct ? R.color.vip_text_selected : R.color.vip_text;
            // Highlight and bar comment colors are chosen only under 0x1d, which leaves out the
            // isNightMode bit. On a night-mode-only pass (dirty 0x2) they stay 0, but the views
            // that use them are also gated by 0x1d and are not touched.
            if ((dirtyFlags & 0x1dL) != 0) {
                highlightColor = isSelectedProduct ? R.color.vip_highlight_selected : R.color.vip_highlight;
                barCommentColor = isSelectedProduct ? R.color.vip_bar_comment_selected : R.color.vip_bar_comment;
            } else {
                highlightColor = 0;
                barCommentColor = 0;
            }
            // The pay command is picked up when productBean, viewModel or all changes, and is null
            // without a view model.
            if ((dirtyFlags & 0x1cL) != 0 && viewModel != null) {
                viewModelPayCommand = viewModel.payCommand;
            } else {
                viewModelPayCommand = null;
            }
        } else {
            textColor = 0;
            highlightColor = 0;
            isSelectedProduct = false;
            noSaleGroupVisibility = 0;
            saleGroupVisibility = 0;
            viewModelIsNightMode = false;
            barCommentColor = 0;
            productBeanPrice = null;
            productBeanSalePrice = null;
            viewBarStyleBarComment = null;
            productBeanGoodsDesc = null;
            priceLabel = null;
            viewModelPayCommand = null;
        }
        // Product texts and the two price groups refresh only when the product or the all bit
        // changed.
        if ((dirtyFlags & 0x14L) != 0) {
            saleGroup.setVisibility(saleGroupVisibility);
            noSaleGroup.setVisibility(noSaleGroupVisibility);
            TextViewBindingAdapter.setText(barCommentText, viewBarStyleBarComment);
            TextViewBindingAdapter.setText(goodsDescText, productBeanGoodsDesc);
            TextViewBindingAdapter.setText(priceLabelText, priceLabel);
            TextViewBindingAdapter.setText(salePriceText, productBeanSalePrice);
            TextViewBindingAdapter.setText(priceText, productBeanPrice);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // The selected state and its colors refresh when payUrl, productBean, viewModel or all
            // changes; backgroundView takes the highlight color resource as its background.
            ViewBindingAdapters.setViewSelected(rootLayout, isSelectedProduct);
            TextBindingAdapters.setTextColorForUIMode(barCommentText, false, barCommentColor, 0, 0, false);
            TextBindingAdapters.setTextColorForUIMode(goodsDescText, false, textColor, 0, 0, false);
            TextBindingAdapters.setTextColorForUIMode(titleText, false, textColor, 0, 0, false);
            TextBindingAdapters.setTextColorForUIMode(priceLabelText, false, highlightColor, 0, 0, false);
            TextBindingAdapters.setTextColorForUIMode(salePriceText, false, textColor, 0, 0, false);
            TextBindingAdapters.setTextColorForUIMode(priceText, false, textColor, 0, 0, false);
            ViewBindingAdapters.setBackgroundRes(backgroundView, highlightColor);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // A click on the row passes the current productBean to the view model's payCommand.
            ViewBindingAdapters.bindClickCommand(rootLayout, viewModelPayCommand, false, productBean, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Mask 0x1a: the row background drawable follows night mode, rebound on isNightMode,
            // viewModel or all.
            CardBindingAdapter.setBackgroundForUIMode(rootLayout, R.drawable.bg_my_item, viewModelIsNightMode);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // payText is the only text colored with the night mode flag, so it runs on any change.
            // Example: a selected row in night mode passes vip_text_selected with the flag true.
            TextBindingAdapters.setTextColorForUIMode(payText, viewModelIsNightMode, textColor, 0, 0, false);
        }
    }
}
