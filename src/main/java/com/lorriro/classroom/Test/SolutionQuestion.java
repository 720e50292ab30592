/*
 * Holds one reviewed test question: the question text, four options and an explanation as strings,
 * an image location for each of those six parts, and the correct and the user's answers as option
 * letters. A parser fills it field by field through the setters, and a viewer then reads it back
 * through the getters to draw one screen. Every field starts as null or 0 until its setter runs.
 * setMark and setQuestionBankId take a value without changing any field.
 */
package com.lorriro.classroom.Test;

public class SolutionQuestion {

    private String questionId;
    private String question;
    /**
     * Image locations use the empty string for "no image", and the viewer then hides the matching
     * image view; the option and solution image fields follow the same rule.
     */
    private String questionImage;
    /**
     * Kept as text, but readers turn it into an int code with Integer.valueOf, so it must hold
     * digits only, for example "2".
     */
    private String language;
    private String optionA;
    private String optionAImage;
    private String optionB;
    private String optionBImage;
    private String optionC;
    private String optionCImage;
    private String optionD;
    private String optionDImage;
    /**
     * A letter from A to D, matched case-insensitively by the viewer; any other value leaves every
     * option unmarked.
     */
    private String correctAnswer;
    private int sectionId;
    private String solutionImage;
    /**
     * Uses the same letter convention as correctAnswer. When both are equal, the correct-answer
     * marking, drawn afterwards, replaces the user's mark.
     */
    private String userAnswer;
    /**
     * HTML body content for the explanation, rendered the same way as the question text.
     */
    private String answerDescription;

    /**
     * Changes only through setMarks; setMark(String) does not reach it.
     */
    private int marks;
    private String section;



    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setMarks(int marks) {
        this.marks = marks;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionImage(String questionImage) {
        this.questionImage = questionImage;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    public void setMark(String mark) {
        // the value is not stored
    }

    public String getOptionAImage() {
        return optionAImage;
    }

    public String getSolutionImage() {
        return solutionImage;
    }

    public String getAnswerDescription() {
        return answerDescription;
    }

    public String getOptionBImage() {
        return optionBImage;
    }

    public String getOptionCImage() {
        return optionCImage;
    }

    public String getCorrectAnswer() {
        return correctAnswer;
    }

    public String getOptionDImage() {
        return optionDImage;
    }

    public String getOptionA() {
        return optionA;
    }

    public String getOptionB() {
        return optionB;
    }

    public String getOptionC() {
        return optionC;
    }

    public String getOptionD() {
        return optionD;
    }

    public String getQuestion() {
        return question;
    }

    public int getMarks() {
        return marks;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getQuestionImage() {
        return questionImage;
    }

    public String getLanguage() {
        return language;
    }

    public String getSection() {
        return section;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getUserAnswer() {
        return userAnswer;
    }

    public void setOptionAImage(String optionAImage) {
        this.optionAImage = optionAImage;
    }

    public void setSolutionImage(String solutionImage) {
        this.solutionImage = solutionImage;
    }

    public void setAnswerDescription(String answerDescription) {
        this.answerDescription = answerDescription;
    }

    public void setOptionBImage(String optionBImage) {
        this.optionBImage = optionBImage;
    }

    public void setOptionCImage(String optionCImage) {
        this.optionCImage = optionCImage;
    }

    public void setCorrectAnswer(String correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public void setOptionDImage(String optionDImage) {
        this.optionDImage = optionDImage;
    }

    public void setQuestionBankId(String questionBankId) {
        // the value is not stored
    }

}
