/*
 * Binds MainHomeFragment's views with ButterKnife: the constructor finds each required view in the
 * inflated source, stores most of them in the fragment's fields, and hooks ten of them to the
 * fragment's click method through debouncing listeners. Views that carry a click handler are also
 * kept in private fields of this binding, because unbind must remove those listeners after the
 * fragment's own fields are nulled. unbind clears the fragment fields, detaches each listener and
 * only then calls the base class, and it throws if called twice.
 */
package com.syrorio.raz.ui.fragment;

import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.syrorio.raz.R;

public class MainHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MainHomeFragment target;

    /**
     * References to each clickable view, kept so unbind can remove its listener; five of them (the
     * close button and the two bookshelf and two history icons) have no fragment field at all.
     */
    private View commendMoreView;
    private View searchView;
    private View messageView;
    private View messageSmallView;
    private View mainSearchView;
    private View closeButtonView;
    private View bookshelfView;
    private View bookshelfSmallView;
    private View historyView;
    private View historySmallView;

    /**
     * Runs on the UI thread; every lookup throws if its id is missing from source or the view has
     * the wrong class, so the layout must contain all these ids.
     */
    @UiThread
    public MainHomeFragment_ViewBinding(MainHomeFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
        // Looked up with findRequiredView rather than the typed form, so this field holds a plain
        // View.
        target.rlNoPayActiveHint = Utils.findRequiredView(source, R.id.rlNoPayActiveHint, "field 'rlNoPayActiveHint'");
        target.tvHintContent = Utils.findRequiredViewAsType(source, R.id.tvHintContent, "field 'tvHintContent'", TextView.class);
        target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tvSmallTitle, "field 'tvSmallTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ConvenientBanner.class);
        target.rvAction = Utils.findRequiredViewAsType(source, R.id.rvAction, "field 'rvAction'", RecyclerView.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
        target.rvBigFunction = Utils.findRequiredViewAsType(source, R.id.rv_big_function, "field 'rvBigFunction'", RecyclerView.class);
        target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.tvCommendTitle = Utils.findRequiredViewAsType(source, R.id.tvCommendTitle, "field 'tvCommendTitle'", TextView.class);
        // One local is reused for each clickable view: it is found as a View, cast for its field
        // if it has one, saved in the matching binding field and given a listener.
        View view;
        // The description names both the field and the method; it appears only in the error thrown
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.tvCommendMore, "field 'tvCommendMore' and method 'click'");
        // castView checks the view already found against TextView and throws if it is not one.
        target.tvCommendMore = Utils.castView(view, R.id.tvCommendMore, "field 'tvCommendMore'", TextView.class);
        commendMoreView = view;
        // DebouncingOnClickListener calls doClick only while clicks are enabled and disables them
        // until the main thread runs again; the flag is shared by all such listeners, so a double
        // tap, or taps on two of these views in one frame, yield one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener in this constructor calls the same click method with the tapped
                // view, so the view passed is what tells the sources apart.
                target.click(v);
            }
        });
        target.tvCommendDes = Utils.findRequiredViewAsType(source, R.id.tvCommendDes, "field 'tvCommendDes'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
        target.tvSmallMessage = Utils.findRequiredViewAsType(source, R.id.tvSmallMessage, "field 'tvSmallMessage'", TextView.class);
        // Field name and view id differ here (ll_mainbigtitle); the view must be a LinearLayout.
        target.rlMainBigTitle = Utils.findRequiredViewAsType(source, R.id.ll_mainbigtitle, "field 'rlMainBigTitle'", LinearLayout.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rlTitle, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'click'");
        target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'click'");
        target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_message_small, "field 'imgMessageSmall' and method 'click'");
        target.imgMessageSmall = Utils.castView(view, R.id.img_message_small, "field 'imgMessageSmall'", ImageView.class);
        messageSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // The layout must give ll_maintitle_small a RelativeLayout and rlRecycleViewContent a
        // NestedScrollView, or these typed lookups throw.
        target.llMainSmallTitle = Utils.findRequiredViewAsType(source, R.id.ll_maintitle_small, "field 'llMainSmallTitle'", RelativeLayout.class);
        target.rlRecycleViewContent = Utils.findRequiredViewAsType(source, R.id.rlRecycleViewContent, "field 'rlRecycleViewContent'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.img_mainsearch, "field 'imgMainSearch' and method 'click'");
        target.imgMainSearch = Utils.castView(view, R.id.img_mainsearch, "field 'imgMainSearch'", ImageView.class);
        mainSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        // Typed only as ViewGroup, so any container with this id is accepted.
        target.llRecycleViewContent = Utils.findRequiredViewAsType(source, R.id.llRecycleViewContent, "field 'llRecycleViewContent'", ViewGroup.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        // Click-only binding: the description names just the method, and no fragment field
        // receives this view.
        view = Utils.findRequiredView(source, R.id.ivCloseButton, "method 'click'");
        closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bookshelf, "method 'click'");
        bookshelfView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_bookshelf_small, "method 'click'");
        bookshelfSmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_history, "method 'click'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_history_small, "method 'click'");
        historySmallView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.click(v);
            }
        });
    }

    /**
     * Order matters: the target reference is cleared first so a repeated call throws, the fragment
     * fields are nulled, listeners are removed from the saved views, and the base binding is
     * unbound last.
     */
    @Override
    public void unbind() {
        MainHomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rlRoot = null;
        target.rlNoPayActiveHint = null;
        target.tvHintContent = null;
        target.tvSmallTitle = null;
        target.banner = null;
        target.rvAction = null;
        target.rvComment = null;
        target.rvBigFunction = null;
        target.rvRank = null;
        target.refreshLayout = null;
        target.tvCommendTitle = null;
        target.tvCommendMore = null;
        target.tvCommendDes = null;
        target.tvMessage = null;
        target.tvSmallMessage = null;
        target.rlMainBigTitle = null;
        target.rlTitle = null;
        target.tvSearch = null;
        target.imgMessage = null;
        target.imgMessageSmall = null;
        target.llMainSmallTitle = null;
        target.rlRecycleViewContent = null;
        target.imgMainSearch = null;
        target.llRecycleViewContent = null;
        target.llContent = null;

        // Removing the listener drops the view's reference to the anonymous listener, which
        // captures the fragment; the saved reference is then nulled too.
        commendMoreView.setOnClickListener(null);
        commendMoreView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        messageSmallView.setOnClickListener(null);
        messageSmallView = null;
        mainSearchView.setOnClickListener(null);
        mainSearchView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        bookshelfView.setOnClickListener(null);
        bookshelfView = null;
        bookshelfSmallView.setOnClickListener(null);
        bookshelfSmallView = null;
        historyView.setOnClickListener(null);
        historyView = null;
        historySmallView.setOnClickListener(null);
        historySmallView = null;
        // The base class unbinds the fields it bound itself once this class is done.
        super.unbind();
    }
}
