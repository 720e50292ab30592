/*
 * Shows a searchable, tabbed list of user groups. On creation it binds its views, sets up the
 * action bar, then builds an in-memory set of groups and gives each one a fragment page.
 * setupTabs() fills tabGroups, wraps each group in a Bundle under the key "data", and registers
 * the fragment with its title on TabFragmentAdapter, which backs the ViewPager that the TabLayout
 * mirrors. The menu's search box and the onResult callback only echo the entered text in a Toast.
 */
package com.lorriro.communicationModule.activity;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.lorriro.activity.BaseActivity;
import com.lorriro.communicationModule.fragments.InboxSearchFacultyAdminFragment;
import com.myclasscampus.lorriro.R;

import app.callbacks.ExamScheduleMarker;
import app.leave.listener.StringResultListener;
import app.model2.InboxUserGroups;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the interfaces listed, the only method this class overrides is onResult(String).
 */
public class InboxSearchForFacultyAdminActivity extends BaseActivity
  implements ExamScheduleMarker, StringResultListener {
  /**
   * Filled by ButterKnife.bind(this) in initialization() and null before that call, as is
   * viewpager below.
   */
  @BindView(R.id.tabs)
  TabLayout tabs;
  @BindView(R.id.viewpager)
  ViewPager viewpager;
  /**
   * Rebuilt by setupTabs(); its order fixes the tab order, which is Liberian, Peon, Student,
   * Parent.
   */
  private List<InboxUserGroups> tabGroups = new ArrayList<>();
  private Activity activity;
  /**
   * Null until setupTabs() runs. onResult() checks it to ignore results that arrive before the
   * tabs exist.
   */
  private TabFragmentAdapter adapter;

  // Fills each user group tab with sample users
  private void setupTabs() {
    // Cleared first so that calling setupTabs() again does not append a second copy of each group.
    this.tabGroups.clear();

    List<InboxUserGroups.InboxUser> liberianUsers = new ArrayList<>();
    // Each pass adds four entries, so ten passes give forty sample users in the list.
    for (int i = 0; i < 10; i++) {
      liberianUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 7A", "Child 1"));
      liberianUsers.add(new InboxUserGroups.InboxUser("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 7B", "Child 2"));
      liberianUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 7C", "Child 3"));
      liberianUsers.add(new InboxUserGroups.InboxUser("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 7D", "Child 4"));
    }
    this.tabGroups.add(new InboxUserGroups("Liberian", liberianUsers));

    List<InboxUserGroups.InboxUser> peonUsers = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      peonUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
      peonUsers.add(new InboxUserGroups.InboxUser("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
      peonUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
      peonUsers.add(new InboxUserGroups.InboxUser("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
    }
    this.tabGroups.add(new InboxUserGroups("Peon", peonUsers));

    List studentUsers = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      studentUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
      studentUsers.add(new InboxUserGroups.InboxUser("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
      studentUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
      studentUsers.add(new InboxUserGroups.InboxUser("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
    }
    this.tabGroups.add(new InboxUserGroups("Student", peonUsers));

    List<InboxUserGroups.InboxUser> parentUsers = new ArrayList<>();
    for (int i = 0; i < 10; i++) {
      parentUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-B7ObxLWBsRU/AAAAAAAAAAI/AAAAAAAAkAk/MxFHak_lWmk/s640-il/photo.jpg", "Sundar Pichai", "Class 6A", "Child 5"));
      parentUsers.add(new InboxUserGroups.InboxUser("https://fbnewsroomus.files.wordpress.com/2015/05/mark-zuckerberg-headshot.jpg?w=960", "Mark Zuckerberg", "Clas 6B", "Child 6"));
      parentUsers.add(new InboxUserGroups.InboxUser("https://lh3.googleusercontent.com/-Y86IN-vEObo/AAAAAAAAAAI/AAAAAAAN-RQ/AGMnPTBHN_0/s640-il/photo.jpg", "Larry Page", "Clas 6C", "Child 7"));
      parentUsers.add(new InboxUserGroups.InboxUser("https://yt3.ggpht.com/a-/AN66SAxGPSDn6i9i_pSo-Wc2rqe8VfSAnhbbzM7yPw=s900-mo-c-c0xffffffff-rj-k-no", "Bill Gates", "Clas 6D", "Child 8"));
    }
    this.tabGroups.add(new InboxUserGroups("Parent", parentUsers));

    // A fresh adapter on every call, so a repeated setupTabs() replaces the pages instead of
    // adding to an old adapter.
    this.adapter = new TabFragmentAdapter(getSupportFragmentManager());
    for (int i = 0; i < tabGroups.size(); i++) {
      Bundle bundle = new Bundle();
      // InboxUserGroups has to be Parcelable for this; the fragment receives its group under the
      // key "data" through newInstance().
      bundle.putParcelable("data", tabGroups.get(i));
      // Fragment and title are added together, so index i in the adapter's two lists always
      // describes the same tab.
      this.adapter.addFragment(InboxSearchFacultyAdminFragment.newInstance(bundle), tabGroups.get(i).getTitle());
    }
    // The adapter is set before setupWithViewPager() so that TabLayout finds the pages and creates
    // one tab per page from getPageTitle().
    this.viewpager.setAdapter(adapter);
    this.tabs.setupWithViewPager(viewpager);
  }

  private void setupActionBar() {
    getSupportActionBar().setDisplayShowHomeEnabled(true);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setTitle(getResources().getString(R.string.InboxTopics));
  }

  /**
   * Order matters: bind must run before setupTabs() reads tabs and viewpager, which are null until
   * then.
   */
  private void initialization() {
    ButterKnife.bind(this);
    setupActionBar();
    setupTabs();
  }

  @Override
  public void onAttachFragment(Fragment fragment) {
    super.onAttachFragment(fragment);
    InboxSearchFacultyAdminFragment inboxSearchFacultyAdminFragment = (InboxSearchFacultyAdminFragment) fragment;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before initialization(), because binding looks up views in it.
    setContentView(R.layout.activity_inbox_search_for_faculty_admin);
    initialization();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Reuses the leave-management search menu; the action_search item's action view is cast to the
    // androidx SearchView.
    getMenuInflater().inflate(R.menu.menu_leave_management_search, menu);

    MenuItem searchViewItem = menu.findItem(R.id.action_search);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    SearchView searchView = null;

    // Guards against a menu without the search item. In that case searchView stays null and the
    // searchable-info step below is skipped.
    if (null != searchViewItem) {
      searchView = (SearchView) searchViewItem.getActionView();
      // A final copy is needed because the anonymous listener below captures it.
      final SearchView finalSearchView = searchView;
      searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
        @Override
        public boolean onQueryTextChange(String query) {
          // Echoes the query on every text change. Returning false leaves the default handling to
          // SearchView.
          Toast.makeText(mContext, query, Toast.LENGTH_SHORT).show();
          return false;
        }

        @Override
        public boolean onQueryTextSubmit(String query) {
          // On submit the view is iconified and the item collapsed, so the bar returns to its
          // normal state before the query is shown.
          if (!finalSearchView.isIconified()) {
            finalSearchView.setIconified(true);
          }
          searchViewItem.collapseActionView();
          Toast.makeText(mContext, query, Toast.LENGTH_SHORT).show();
          return false;
        }
      });
    }

    if (null != searchView) {
      // Attaches this activity's searchable configuration, fetched from SearchManager by component
      // name, to the search view.
      searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
    }

    return super.onCreateOptionsMenu(menu);
  }


  @Override
  public void onResult(String value) {
    // Ignores empty strings, and any result that arrives before setupTabs() has created the
    // adapter.
    if (value.length() > 0 && adapter != null) {
      // The Toast uses this activity as its context.
      Toast.makeText(this, value, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Pages come from two parallel lists that addFragment() keeps in step; getCount() is the number
   * of fragments added.
   */
  class TabFragmentAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public TabFragmentAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Returns the stored instance for a position, which must be below getCount() or the list
      // throws.
      return fragments.get(position);
    }

    /**
     * Every call here happens in setupTabs() before the adapter is set on the pager, so the pager
     * sees all pages at once.
     */
    public void addFragment(Fragment fragment, String title) {
      fragments.add(fragment);
      titles.add(title);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      // Supplies the tab label, which TabLayout reads after being linked through
      // setupWithViewPager().
      return titles.get(position);
    }
  }
}
