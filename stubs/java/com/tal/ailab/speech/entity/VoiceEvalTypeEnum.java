// Stand-in for the SingSound speech evaluation SDK (not served here): only what this app calls.
package com.tal.ailab.speech.entity;

/** What is evaluated (word, sentence, paragraph, letters; English or Chinese) and where. */
public enum VoiceEvalTypeEnum {
    EVAL_TYPE_LOCAL_WORD,
    EVAL_TYPE_LOCAL_SENT,
    EVAL_TYPE_LOCAL_PRED,
    EVAL_TYPE_CLD_WORD,
    EVAL_TYPE_CLD_SENT,
    EVAL_TYPE_CLD_PRED,
    EVAL_TYPE_CLD_ALPHA,
    EVAL_TYPE_WORD_CN,
    EVAL_TYPE_SENT_CN,
    EVAL_TYPE_PRED_CN
}
