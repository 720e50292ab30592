/*
 * Callback that receives the single canteen menu food item the user selected.
 */
package app.canteen;

import com.lorriro.model.CanteenMenuListModel;

public interface FoodItemListener {
    void onFoodSelected(CanteenMenuListModel.DataBean.CategoryBean.FoodDataBean fooditem);
}
