/*
 * Lists languages in a recycler view with each one's name and origin name, and marks one selected
 * row with a check icon. selectedPosition starts at 0, so the first language shows as chosen until
 * setSelectedPosition is called, which redraws every row. getLanguage looks up a language by
 * position and falls back to the first one.
 */
package app.classroom.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorriro.model.LanguageModel;
import com.myclasscampus.lorriro.R;

import java.util.ArrayList;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private ArrayList<LanguageModel> languages;

    private int selectedPosition = 0;

    public LanguageAdapter(ArrayList<LanguageModel> languages) {
        this.languages = languages;
    }

    /**
     * An out-of-range position falls back to the first language, and null comes back only when the
     * list is empty. For example, with 3 languages, position 5 gives the language at index 0.
     */
    public LanguageModel getLanguage(int position) {
        try {
            return languages.get(position);
        } catch (IndexOutOfBoundsException e) {
            if (languages.size() > 0) {
                return languages.get(0);
            }
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder viewHolder, int position) {

        LanguageModel language = languages.get(position);

        viewHolder.nameView.setText(language.getName());
        viewHolder.originNameView.setText(language.getOriginName());

        // Every bound row sets the icon one way or the other, since a recycled holder may still
        // carry the check from another row.
        if (selectedPosition == position) {
            viewHolder.checkIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkIcon.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_language_item, parent, false);
        return new LanguageViewHolder(itemView);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh clears the old check and shows the new one, since only selectedPosition
        // changed.
        notifyDataSetChanged();
    }


    public class LanguageViewHolder extends RecyclerView.ViewHolder {

        public AppCompatTextView nameView, originNameView;
        public AppCompatImageView checkIcon;

        public LanguageViewHolder(View itemView) {
            super(itemView);

            nameView = (AppCompatTextView) itemView.findViewById(R.id.tvNameRowLang);
            originNameView = (AppCompatTextView) itemView.findViewById(R.id.tvOriginNameRowLang);
            checkIcon = (AppCompatImageView) itemView.findViewById(R.id.ivSelectRowLang);
        }
    }
}
