package com.lorriro.facultyLeaveManagementNew;

import com.lorriro.facultyLeaveManagementNew.model.facultySandwichRuleModel;

//Callback for passing the selected LWP data to its listener
public interface LwpSelectionListener {
    /**
     * Called with the LWP entry the user picked.
     */
    void onLwpSelected(facultySandwichRuleModel.DataBean.LwpDataBean lwp);
}
