/*
 * Models a search response for Gson. A parameters object holds a cnv string and a results object
 * holds a conversation URL, and each is a nested class bound to its JSON key by SerializedName. It
 * is not Parcelable.
 */
package com.zalvidex.entity;

import com.google.gson.annotations.SerializedName;

public class SearchEntity {

    @SerializedName("parameters")
    private ParametersEntity mParameters;

    @SerializedName("results")
    private ResultsEntity mResults;

    public ParametersEntity getParameters() {
        return mParameters;
    }

    public void setParameters(ParametersEntity parameters) {
        mParameters = parameters;
    }

    public ResultsEntity getResults() {
        return mResults;
    }

    public void setResults(ResultsEntity results) {
        mResults = results;
    }

    /**
     * This is a non-static inner class, so code outside Gson needs an enclosing SearchEntity to
     * create one, as in search.new ParametersEntity().
     */
    public class ParametersEntity {
        @SerializedName("cnv")
        private String mCnv;

        public String getCnv() {
            return mCnv;
        }

        public void setCnv(String cnv) {
            mCnv = cnv;
        }
    }

    /**
     * Like ParametersEntity, it is an inner class that carries a single string, here the
     * conversation-url key.
     */
    public class ResultsEntity {
        @SerializedName("conversation-url")
        private String mConversationUrl;

        public String getConversationUrl() {
            return mConversationUrl;
        }

        public void setConversationUrl(String conversationUrl) {
            mConversationUrl = conversationUrl;
        }
    }
}
