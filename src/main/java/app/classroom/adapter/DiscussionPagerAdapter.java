/*
 * Supplies a pager with a single page, a discussion list fragment titled by the my_discussions
 * string. getCount is 1, so only position 0 is asked for, and every title lookup returns the same
 * string.
 */
package app.classroom.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lorriro.classroom.discussion2.DiscussionListFragment;
import com.myclasscampus.lorriro.R;

public class DiscussionPagerAdapter extends FragmentPagerAdapter {

    Context context;

    public DiscussionPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {

            case 0:
                return new DiscussionListFragment();

            default:
                return null;
        }

    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(R.string.my_discussions);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public int getItemPosition(Object object) {
        // With POSITION_NONE, the pager treats each current page as removed on
        // notifyDataSetChanged and asks for it again.
        return POSITION_NONE;
    }

}
