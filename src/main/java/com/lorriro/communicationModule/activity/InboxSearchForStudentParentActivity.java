/*
 * Shows a list of grouped entries in a RecyclerView with pull-to-refresh, plus a toolbar search
 * field. onCreate sets the layout and calls initialization, which binds the views, sets up the
 * action bar, builds the adapter over the shared groups list and then fills that list. A swipe
 * refills the list through the same loadDummyGroups path. The search menu's listener only shows
 * each query text in a toast, and the home button acts as back.
 */
package com.lorriro.communicationModule.activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.list.listener.ItemClickListener;
import app.model2.FoodCategory;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.adapters.AdapterInboxStudentParentSearch;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;
import java.util.List;

public class InboxSearchForStudentParentActivity extends BaseActivity {


    @BindView(R.id.txtNoUserFound)
    TextView txtNoUserFound;
    @BindView(R.id.rvUserList)
    RecyclerView rvUserList;
    @BindView(R.id.include)
    NestedScrollView include;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    private AdapterInboxStudentParentSearch adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Refreshes clear and refill this same instance in place rather than replacing it, then notify
     * the adapter.
     */
    List<FoodCategory> groups = new ArrayList<>();

    /**
     * Must run before loadDummyGroups, which calls adapter.notifyDataSetChanged() and would throw
     * on a null adapter. A swipe calls loadDummyGroups again, and that method ends by stopping the
     * refresh spinner.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(mContext);
        rvUserList.setLayoutManager(layoutManager);

        adapter = new AdapterInboxStudentParentSearch(mContext, groups, new ItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        rvUserList.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDummyGroups();
            }
        });
    }



    /**
     * Rebuilds groups from scratch, clearing first so repeated refreshes do not stack entries.
     * Each of the ten loop passes appends four groups: Class Teacher with 2 items, Subject Teacher
     * with 4, Faculty with 2 and Librarian with 4. The list therefore ends with 40 groups holding
     * 120 items, with the same four groups repeated in that order.
     */
    private void loadDummyGroups() {
        groups.clear();

        for (int i = 0; i < 10; i++) {
            List<FoodCategory.FoodItem> foodItems = new ArrayList<>();
            foodItems.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai","Class A",""));
            foodItems.add(new FoodCategory.FoodItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg","Class B",""));
            groups.add(new FoodCategory(1, "Class Teacher", foodItems));

            List<FoodCategory.FoodItem> foodItems1 = new ArrayList<>();
            foodItems1.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai","Class A","Maths"));
            foodItems1.add(new FoodCategory.FoodItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg","Class B","Gujarati"));
            foodItems1.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page","Class D","Maths"));
            foodItems1.add(new FoodCategory.FoodItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates","Class E","Gujarati"));
            groups.add(new FoodCategory(1, "Subject Teacher", foodItems1));


            List<FoodCategory.FoodItem> foodItems2 = new ArrayList<>();
            foodItems2.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai","Class G",""));
            foodItems2.add(new FoodCategory.FoodItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg","Class H",""));
            groups.add(new FoodCategory(1, "Faculty", foodItems2));

            List<FoodCategory.FoodItem> foodItems3 = new ArrayList<>();
            foodItems3.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai","Librariyan A","Hindi Lib"));
            foodItems3.add(new FoodCategory.FoodItem("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg","Librariyan B","English Lib"));
            foodItems3.add(new FoodCategory.FoodItem("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page","Librariyan D","Hindi Lib"));
            foodItems3.add(new FoodCategory.FoodItem("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates","Librariyan E","English Lib"));
            groups.add(new FoodCategory(1, "Librarian", foodItems3));
        }

        // Notifies once after the whole rebuild. It then stops the spinner only if a swipe started
        // it, because the first load from initialization runs without one.
        adapter.notifyDataSetChanged();
        if (swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(false);
        }
    }


    /**
     * Configures the support action bar with three calls, the last passing the text of the
     * InboxTopics string resource. It is called from initialization, after setContentView.
     */
    private void setupToolbar() {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
    }

    /**
     * Order matters here. ButterKnife.bind must fill the view fields before setupRecyclerView uses
     * rvUserList and swipeRefresh, and the adapter must exist before loadDummyGroups notifies it.
     */
    private void initialization() {
        ButterKnife.bind(InboxSearchForStudentParentActivity.this);

        setupToolbar();
        setupRecyclerView();
        loadDummyGroups();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inbox_search_for_student_parent);
        initialization();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);
        // Get the SearchView and set the searchable configuration
        final MenuItem menuItem = menu.findItem(R.id.action_search);
        // The searchable info for this activity is attached below only when the menu actually
        // contains action_search.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = null;
        if (menuItem != null) {
            searchView = (SearchView) menuItem.getActionView();
            final SearchView finalSearchView = searchView;
            // Both callbacks return false, which leaves SearchView's own default handling of the
            // query in place.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    if (!finalSearchView.isIconified()) {
                        finalSearchView.setIconified(true);
                    }
                    // Collapsing the action item closes the expanded search field after each
                    // submit, before the submitted text is toasted.
                    menuItem.collapseActionView();
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    // This runs on every keystroke, so each edit shows a new toast with the full
                    // current text.
                    Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                    return false;
                }
            });
        }

        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Home, the action bar up arrow, behaves like the system back button. Returning true
            // marks the click as handled, so the superclass is not consulted.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
