/*
 * Wraps one idiom's details in a single info object. Both classes have private fields and only
 * getters, so the values can be read but never set through their methods. The four characters
 * arrive as separate strings, one per field.
 */
package com.garrilix.common.bean;

/**
 * One idiom's details: its four characters, pinyin (space-separated), meaning, synonyms, antonyms and
 * whether the user has collected it (is_collection 1).
 */
public class LLKToolIdiomInfo {
    /**
     * Null when the source has no info object, and getInfo then returns null, so chaining into
     * Info needs a check first.
     */
    private Info info;

    public Info getInfo() {
        return info;
    }

    public static class Info {
        private String word1;
        private String word2;
        private String word3;
        private String word4;
        private String pinyin;
        private String shiyi;
        private String thesaurus;
        private String antonym;
        /**
         * An int rather than a boolean, so a missing key reads as 0, the same as not collected.
         */
        private int is_collection;

        public String getWord1() {
            return word1;
        }

        public String getWord2() {
            return word2;
        }

        public String getWord3() {
            return word3;
        }

        public String getWord4() {
            return word4;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getShiyi() {
            return shiyi;
        }

        public String getThesaurus() {
            return thesaurus;
        }

        public String getAntonym() {
            return antonym;
        }

        public int getIs_collection() {
            return is_collection;
        }
    }
}
