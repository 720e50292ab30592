/*
 * Row holder for the quiz list whose fields name the views of one row, each tied to its layout id
 * by @BindView.
 */
package com.lorriro.testAndPaperModule.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.myclasscampus.lorriro.R;

public class QuizDataListAdapter$ViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are package-private so QuizDataListAdapter$ViewHolder_ViewBinding, in the same
     * package, can assign them directly.
     */
    @BindView(R.id.btnStartTest)
    LinearLayout btnStartTest;

    @BindView(R.id.imageViewStartTest)
    ImageView imageViewStartTest;

    @BindView(R.id.txtAreAppearing)
    TextView txtAreAppearing;

    @BindView(R.id.txtMinuteOfQuiz)
    TextView txtMinuteOfQuiz;

    @BindView(R.id.txtNoOfQuestion)
    TextView txtNoOfQuestion;

    @BindView(R.id.txtQuizDate)
    TextView txtQuizDate;

    @BindView(R.id.txtQuizName)
    TextView txtQuizName;

    @BindView(R.id.txtQuizTime)
    TextView txtQuizTime;

    @BindView(R.id.txtStartTest)
    TextView txtStartTest;

    @BindView(R.id.txtTimeRemaining)
    TextView txtTimeRemaining;

    @BindView(R.id.txtWillYouAppear)
    TextView txtWillYouAppear;

    /**
     * The constructor only passes itemView up; the fields stay null until the binding class fills
     * them.
     */
    protected QuizDataListAdapter$ViewHolder(View itemView) {
        super(itemView);
    }
}
