/*
 * Declares getter and setter pairs for a record's text fields (name, code, tag, term, grade,
 * remark, note, summary and comment) and integer fields (score, total, rank and position).
 * getScoreTotal is a getter with no matching setter, so where its value comes from is left to the
 * implementer.
 */
package io.realm;

public interface TopicDataInterface {
    int getScoreTotal();

    int getRank();

    String getRemark();

    String getGrade();

    void setGrade(String paramString);

    void setRemark(String paramString);

    String getNote();

    void setNote(String paramString);

    void setSummary(String paramString);

    String getSummary();

    int getPosition();

    String getComment();

    void setComment(String paramString);

    void setPosition(int paramInt);

    String getTerm();

    int getScore();

    String getName();

    void setName(String paramString);

    void setScore(int paramInt);

    void setTerm(String paramString);

    void setRank(int paramInt);

    void setTag(String paramString);

    void setCode(String paramString);

    String getTag();

    int getTotal();

    String getCode();

    void setTotal(int paramInt);
}
