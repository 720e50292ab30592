/*
 * Callback that receives the inquiry type list once it has been loaded.
 */
package app.inquiry.listener;

import com.lorriro.model.InquiryTypeListModel;

import java.util.List;

public interface InquiryTypeListener {
    public void onInquiryTypesLoaded(List<InquiryTypeListModel> inquiryTypeListModels);
}
