/*
 * Groups topics under a header title for an expandable RecyclerView, passing both straight to
 * ExpandableGroup.
 */
package com.lorriro.model;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class SyllabusLessonExpendable extends ExpandableGroup<LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean> {

    public SyllabusLessonExpendable(String headerName, List<LessonPlannerSubjectModel.DataBean.LessonsBean.TopicsBean> headings) {
        super(headerName, headings);
    }
}
