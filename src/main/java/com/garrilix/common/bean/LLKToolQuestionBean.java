/*
 * Holds one level of the idiom game as read from a reply. The outer object wraps Data, whose
 * level-wide fields have getters only. Each Question and the Live record also have setters, so
 * their state can be changed in place after parsing.
 */
package com.garrilix.common.bean;

import java.util.List;

/**
 * One level of the idiom game: its number, the characters of its key grid (answer_str, comma-separated),
 * its idioms (chengyu) and one answer slot per idiom (questions).
 */
public class LLKToolQuestionBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Taken as given; nothing here checks it against the size of questions.
         */
        private int questions_num;
        private String answer_str;
        private List<Question> questions;
        /**
         * The level's idiom list. Each Question keeps its own separate chengyu list, which, unlike
         * this one, can be replaced through its setter.
         */
        private List<String> chengyu;
        private Live live;

        public int getQuestions_num() {
            return questions_num;
        }

        public String getAnswer_str() {
            return answer_str;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public List<String> getChengyu() {
            return chengyu;
        }

        public Live getLive() {
            return live;
        }

        /** An answer slot: the idiom it stands for (name, meaning) and the player's input and state. */
        public static class Question {
            private String name;
            private String shiyi;
            /**
             * Stays 0 until setStatus is called; the values it takes are set outside this class.
             */
            private int status;
            /**
             * Null until setInputStr is called.
             */
            private String inputStr;
            /**
             * Starts at 0, which looks like a valid index, so an unset pos can't be told apart
             * from a pos of 0.
             */
            private int pos;
            private List<String> chengyu;

            public String getName() {
                return name;
            }

            public String getShiyi() {
                return shiyi;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getInputStr() {
                return inputStr;
            }

            public void setInputStr(String inputStr) {
                this.inputStr = inputStr;
            }

            public int getPos() {
                return pos;
            }

            public void setPos(int pos) {
                this.pos = pos;
            }

            public List<String> getChengyu() {
                return chengyu;
            }

            public void setChengyu(List<String> chengyu) {
                this.chengyu = chengyu;
            }
        }

        /**
         * Both fields are mutable and are 0 until their setters are called.
         */
        public static class Live {
            private int lives;
            private long next_live_time;

            public int getLives() {
                return lives;
            }

            public void setLives(int lives) {
                this.lives = lives;
            }

            public long getNext_live_time() {
                return next_live_time;
            }

            public void setNext_live_time(long next_live_time) {
                this.next_live_time = next_live_time;
            }
        }
    }
}
