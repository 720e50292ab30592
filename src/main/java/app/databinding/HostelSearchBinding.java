/*
 * Holds typed references to the thirty views of a hostel search screen. These include cards for
 * category, search, QR, summaries and a bottom sheet, plus a SearchView, a progress bar, a result
 * list with an empty layout, a blur view and a frame container. The constructor takes every view
 * positionally and stores each in one public final field. No other state or method exists.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HostelSearchBinding extends ViewDataBinding {

    public final CardView cardCategory;

    public final CardView cardSearch;

    public final CardView cardViewBottomSheet;

    public final CardView cardViewStaffSummery;

    public final CardView cardViewUserSummery;

    /**
     * This is a LinearLayout despite the cv prefix, so CardView methods are not available on it;
     * the same holds for cvRoundHostelUserIconBackground.
     */
    public final LinearLayout cvRoundHostelIconBackground;

    public final LinearLayout cvRoundHostelUserIconBackground;

    public final FrameLayout frameContainer;

    public final ImageView imgCancle;

    public final ImageView imgQRCode;

    public final ImageView imgSearch;

    public final ImageView ivEmpty;

    public final ImageView ivHostelModuleIcon;

    public final ImageView ivHostelUserIcon;

    /**
     * A RelativeLayout, filled from the parameter named searchRecycler; the actual RecyclerView is
     * rvSearchResult.
     */
    public final RelativeLayout linearRecyclerView;

    public final LinearLayout linerLayoutSearch;

    public final LinearLayout llViewUsersSummery;

    public final ProgressBar progressBar;

    public final CardView qrCard;

    public final RelativeLayout rlEmptyView;

    public final RecyclerView rvSearchResult;

    /**
     * A LinearLayout, filled from the parameter named normalToolbar.
     */
    public final LinearLayout searchConstraint;

    public final SearchView searchView;

    public final TextView txtCategory;

    public final TextView txtNoDataAvailable;

    public final TextView txtOr;

    public final TextView txtSearchBy;

    public final TextView txtSearchUsingQr;

    public final TextView txtUserSummery;

    public final View viewBlur;

    /**
     * Views are stored by position, and many parameter names differ from their fields. For
     * example, roundType fills cvRoundHostelIconBackground, roundImg fills
     * cvRoundHostelUserIconBackground, topToolbar fills linerLayoutSearch, categoryTitle fills
     * txtSearchBy, orTitle fills txtOr and dimmedLayer fills viewBlur. Neighbours often share a
     * type, such as the five CardViews at the start, so a swapped argument still compiles and only
     * shows up as the wrong view.
     */
    protected HostelSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CardView categoryCard, CardView searchCard, CardView bottomSheetCard,
            CardView staffSummaryCard, CardView userSummaryCard, LinearLayout roundType,
            LinearLayout roundImg, FrameLayout container, ImageView cancleBtn, ImageView qrScanBtn,
            ImageView searchBtn, ImageView emptyIcon, ImageView moduleIcon, ImageView userSummaryIcon,
            RelativeLayout searchRecycler, LinearLayout topToolbar, LinearLayout userSummaryLayout,
            ProgressBar loader, CardView qrCardview, RelativeLayout emptyLayout,
            RecyclerView resultsRecycler, LinearLayout normalToolbar, SearchView search,
            TextView categoryText, TextView emptyText, TextView orTitle, TextView categoryTitle,
            TextView qrScanText, TextView userSummaryText, View dimmedLayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardCategory = categoryCard;
        this.cardSearch = searchCard;
        this.cardViewBottomSheet = bottomSheetCard;
        this.cardViewStaffSummery = staffSummaryCard;
        this.cardViewUserSummery = userSummaryCard;
        this.cvRoundHostelIconBackground = roundType;
        this.cvRoundHostelUserIconBackground = roundImg;
        this.frameContainer = container;
        this.imgCancle = cancleBtn;
        this.imgQRCode = qrScanBtn;
        this.imgSearch = searchBtn;
        this.ivEmpty = emptyIcon;
        this.ivHostelModuleIcon = moduleIcon;
        this.ivHostelUserIcon = userSummaryIcon;
        this.linearRecyclerView = searchRecycler;
        this.linerLayoutSearch = topToolbar;
        this.llViewUsersSummery = userSummaryLayout;
        this.progressBar = loader;
        this.qrCard = qrCardview;
        this.rlEmptyView = emptyLayout;
        this.rvSearchResult = resultsRecycler;
        this.searchConstraint = normalToolbar;
        this.searchView = search;
        this.txtCategory = categoryText;
        this.txtNoDataAvailable = emptyText;
        this.txtOr = orTitle;
        this.txtSearchBy = categoryTitle;
        this.txtSearchUsingQr = qrScanText;
        this.txtUserSummery = userSummaryText;
        this.viewBlur = dimmedLayer;
    }
}
