/*
 * Request body for posting game feedback: contact details, free-text content, game id and version,
 * and the selected tag ids. FeedbackViewModel.submitFeedback sends it through the feedback API. If
 * Gson serializes it with default naming, the snake_case field names become the JSON keys, so
 * renaming a field changes the payload.
 */
package com.bd.ad.v.game.center.feedback.bean;

import com.bd.ad.v.common.codec.IGsonBean;

import java.util.List;

public class PostFeedbackBean implements IGsonBean {
    private String contact;
    private String content;
    private long game_id;
    private int game_version_code;
    private String game_version_name;

    /**
     * Integer tag ids, the same type the tag adapter reports on selection.
     */
    private List<Integer> feedback_tags;

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getGame_id() {
        return game_id;
    }

    public void setGame_id(long game_id) {
        this.game_id = game_id;
    }

    public int getGame_version_code() {
        return game_version_code;
    }

    public void setGame_version_code(int game_version_code) {
        this.game_version_code = game_version_code;
    }

    public String getGame_version_name() {
        return game_version_name;
    }

    public void setGame_version_name(String game_version_name) {
        this.game_version_name = game_version_name;
    }

    public List<Integer> getFeedback_tags() {
        return feedback_tags;
    }

    public void setFeedback_tags(List<Integer> feedback_tags) {
        this.feedback_tags = feedback_tags;
    }
}
