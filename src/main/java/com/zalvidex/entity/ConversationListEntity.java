/*
 * Holds one page of a conversation listing as Gson decodes it: the "conversations" array plus the
 * "parameters" and "paging" objects that come with it. Each part stays null when its key is
 * absent, and the class only stores and returns these references.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConversationListEntity {

    @SerializedName("conversations")
    private List<ConversationDetailEntity> mConversationList;

    @SerializedName("parameters")
    private ParametersEntity mParameters;

    @SerializedName("paging")
    private PagingEntity mPaging;

    public List<ConversationDetailEntity> getConversationList() {
        return mConversationList;
    }

    public void setConversationList(List<ConversationDetailEntity> conversationList) {
        this.mConversationList = conversationList;
    }

    public ParametersEntity getParameters() {
        return mParameters;
    }

    public void setParameters(ParametersEntity parameters) {
        this.mParameters = parameters;
    }

    public PagingEntity getPaging() {
        return mPaging;
    }

    public void setPaging(PagingEntity paging) {
        this.mPaging = paging;
    }
}
