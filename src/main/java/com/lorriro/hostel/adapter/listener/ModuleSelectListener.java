/*
 * Callback that receives one HostelModuleDataFile when a module is selected.
 */
package com.lorriro.hostel.adapter.listener;

import com.lorriro.hostel.model.HostelModuleDataFile;

public interface ModuleSelectListener {
    void onModuleSelected(HostelModuleDataFile hostelData);
}
