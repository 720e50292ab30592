// Stand-in for the support library's android.support.v7.widget.RecyclerView (recyclerview-v7, not served): the served floatingactionbutton 1.3.0 links its scroll detector against it.
package android.support.v7.widget;

public class RecyclerView {

    private OnScrollListener onScrollListener;

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public abstract static class OnScrollListener {

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
