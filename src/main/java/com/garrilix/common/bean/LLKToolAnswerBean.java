package com.garrilix.common.bean;

import java.util.List;

/**
 * The result of a solved level: its number, whether the whole game is cleared, and its idioms with their ids.
 */
public class LLKToolAnswerBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int questions_num;
        private boolean is_tg;
        private List<Question> questions;

        public int getQuestions_num() {
            return questions_num;
        }

        public boolean is_tg() {
            return is_tg;
        }

        public List<Question> getQuestions() {
            return questions;
        }

        public static class Question {
            private String name;
            private Integer id;

            public String getName() {
                return name;
            }

            public Integer getId() {
                return id;
            }
        }
    }
}
