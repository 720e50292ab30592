/*
 * Fragment with one RecyclerView field, which ButterKnife fills from the layout view with id
 * recyclerVoucherList; it declares no methods.
 */
package com.lorriro.expenseModule.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorriro.fragment.BaseFragment;
import com.myclasscampus.lorriro.R;

public class DueVoucherFragment extends BaseFragment {
    @BindView(R.id.recyclerVoucherList)
    RecyclerView recyclerVoucherList;
}
