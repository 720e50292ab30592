package com.lorriro.classroom;

import com.lorriro.discussionModule.MemberListActivity;

/**
 * The class members screen as MemberListAdapter knows it: MemberListActivity, with the row
 * actions make admin (add_admin) and remove member (remove_class_member) under the names the
 * adapter calls.
 */
public class MemberDetailActivity extends MemberListActivity {

    public void makeAdmin(String memberId) {
        sendUserAction(memberId, this);
    }

    public void removeMember(String memberId) {
        sendClassAction(memberId, this);
    }
}
