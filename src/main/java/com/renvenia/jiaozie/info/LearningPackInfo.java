/*
 * Pairs one subject with the list of packs offered for it. subject may be null, since its getter
 * adds no default, while getPackList creates an empty list on first call.
 */
package com.renvenia.jiaozie.info;

import java.util.ArrayList;

public class LearningPackInfo {

    private LearningPackSubject subject;
    private ArrayList<LearningPackContent> packList;

    public LearningPackSubject getSubject() {
        return subject;
    }

    public void setSubject(LearningPackSubject subject) {
        this.subject = subject;
    }

    public ArrayList<LearningPackContent> getPackList() {
        if (packList == null){
            packList = new ArrayList<>();
        }
        return packList;
    }

    public void setPackList(ArrayList<LearningPackContent> packList) {
        this.packList = packList;
    }
}
