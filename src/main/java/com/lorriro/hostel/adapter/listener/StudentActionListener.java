/*
 * Callback pair for a HostelStudentData row, with one method for opening and one for checking.
 */
package com.lorriro.hostel.adapter.listener;

import com.lorriro.hostel.model.HostelStudentData;

public interface StudentActionListener {
    void onStudentOpened(HostelStudentData student);

    void onStudentChecked(HostelStudentData student);

}
