/*
 * Models a category tree four levels deep. The response's data list holds DataEntity nodes, whose
 * children are ChildrenEntity nodes, then ChildrenEntityFour, then ChildrenEntityFive, which has
 * no children list. Every level carries the same set of fields with plain getters and setters, so
 * code walking the tree reads each level alike but needs a different type per depth. At each level
 * the JSON key "default" is mapped to defaultX through @SerializedName, since default is a
 * reserved word in Java.
 */
package com.elnerel.shiji_bi.bean;

import com.google.gson.annotations.SerializedName;
import com.elnerel.shiji_bi.common.CommonBean;

import java.io.Serializable;
import java.util.List;

public class AnalyzeMainCategory extends CommonBean  {
    /**
     * Null until it is set or filled by deserialization; no empty list is created here.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * A non-static inner class, so creating one with new requires an AnalyzeMainCategory instance,
     * and each DataEntity keeps a reference to that enclosing object.
     */
    public class DataEntity implements Serializable {

        private String flag;
        /**
         * Second level of the tree; it stays null unless it is set or filled from the data.
         */
        private List<ChildrenEntity> children;
        private String name;
        private String icon;
        private boolean checked;
        private String id;
        /**
         * Kept as a String rather than a boolean; nothing in these classes interprets its value.
         */
        private String enableFlag;
        /**
         * Nothing here checks that parentId matches the id of the enclosing node; the nesting of
         * the lists and this field are independent of each other.
         */
        private String parentId;
        /**
         * Maps the JSON key "default", which cannot be a Java field name, onto defaultX; changing
         * the annotation value would stop this flag from being filled.
         */
        @SerializedName("default")
        private boolean defaultX;
        /**
         * Like checked and defaultX, a boolean field that reads false until something sets it.
         */
        private boolean showMapping;

        public void setDefaultX(boolean defaultX) {
            this.defaultX = defaultX;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setChildren(List<ChildrenEntity> children) {
            this.children = children;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setEnableFlag(String enableFlag) {
            this.enableFlag = enableFlag;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setShowMapping(boolean showMapping) {
            this.showMapping = showMapping;
        }

        public boolean isDefaultX() {
            return defaultX;
        }

        public String getFlag() {
            return flag;
        }

        /**
         * Returns the stored list itself, so changes made through it change this node's children.
         */
        public List<ChildrenEntity> getChildren() {
            return children;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isChecked() {
            return checked;
        }

        public String getId() {
            return id;
        }

        public String getEnableFlag() {
            return enableFlag;
        }

        public String getParentId() {
            return parentId;
        }

        public boolean isShowMapping() {
            return showMapping;
        }

        /**
         * Second level; also non-static, so it holds a reference to its DataEntity and, through
         * it, to the outer response object.
         */
        public class ChildrenEntity implements Serializable{

            /**
             * Same "default" mapping as at the first level.
             */
            @SerializedName("default")
            private boolean defaultX;
            private String flag;
            /**
             * Children at this level are ChildrenEntityFour nodes, the third level.
             */
            private List<ChildrenEntityFour> children;
            private String name;
            private String icon;
            private boolean checked;
            private String id;
            private String enableFlag;
            private String parentId;
            private boolean showMapping;

            public void setDefaultX(boolean defaultX) {
                this.defaultX = defaultX;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setChildren(List<ChildrenEntityFour> children) {
                this.children = children;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnableFlag(String enableFlag) {
                this.enableFlag = enableFlag;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public void setShowMapping(boolean showMapping) {
                this.showMapping = showMapping;
            }

            public boolean isDefaultX() {
                return defaultX;
            }

            public String getFlag() {
                return flag;
            }

            public List<ChildrenEntityFour> getChildren() {
                return children;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public boolean isChecked() {
                return checked;
            }

            public String getId() {
                return id;
            }

            public String getEnableFlag() {
                return enableFlag;
            }

            public String getParentId() {
                return parentId;
            }

            public boolean isShowMapping() {
                return showMapping;
            }

            /**
             * Third level, again a non-static inner class tied to its ChildrenEntity parent; its
             * fields match the levels above.
             */
            public class ChildrenEntityFour implements Serializable{

                private String flag;
                private String name;
                private String icon;
                private boolean checked;
                private String id;
                private String enableFlag;
                private String parentId;
                /**
                 * Same "default" mapping as at the upper levels.
                 */
                @SerializedName("default")
                private boolean defaultX;
                private boolean showMapping;

                /**
                 * Holds the fourth and last level; ChildrenEntityFive declares no children field,
                 * so the tree ends there.
                 */
                private List<ChildrenEntityFive>  children;

                public void setChildren(List<ChildrenEntityFive> children) {
                    this.children = children;
                }

                public List<ChildrenEntityFive> getChildren() {
                    return children;
                }

                public void setDefaultX(boolean defaultX) {
                    this.defaultX = defaultX;
                }

                public void setFlag(String flag) {
                    this.flag = flag;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setChecked(boolean checked) {
                    this.checked = checked;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setEnableFlag(String enableFlag) {
                    this.enableFlag = enableFlag;
                }

                public void setParentId(String parentId) {
                    this.parentId = parentId;
                }

                public void setShowMapping(boolean showMapping) {
                    this.showMapping = showMapping;
                }

                public boolean isDefaultX() {
                    return defaultX;
                }

                public String getFlag() {
                    return flag;
                }

                public String getName() {
                    return name;
                }

                public String getIcon() {
                    return icon;
                }

                public boolean isChecked() {
                    return checked;
                }

                public String getId() {
                    return id;
                }

                public String getEnableFlag() {
                    return enableFlag;
                }

                public String getParentId() {
                    return parentId;
                }

                public boolean isShowMapping() {
                    return showMapping;
                }

                /**
                 * Leaf level: it has the shared fields but no children list, so any deeper nesting
                 * in the data has no field to receive it.
                 */
                public class ChildrenEntityFive implements Serializable{

                    /**
                     * Same "default" mapping as at the upper levels.
                     */
                    @SerializedName("default")
                    private boolean defaultX;
                    private String flag;
                    private String name;
                    private String icon;
                    private boolean checked;
                    private String id;
                    private String enableFlag;
                    private String parentId;
                    private boolean showMapping;

                    public void setDefaultX(boolean defaultX) {
                        this.defaultX = defaultX;
                    }

                    public void setFlag(String flag) {
                        this.flag = flag;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public void setChecked(boolean checked) {
                        this.checked = checked;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setEnableFlag(String enableFlag) {
                        this.enableFlag = enableFlag;
                    }

                    public void setParentId(String parentId) {
                        this.parentId = parentId;
                    }

                    public void setShowMapping(boolean showMapping) {
                        this.showMapping = showMapping;
                    }

                    /**
                     * Returns false when the "default" key was absent, because an unset boolean
                     * field is false.
                     */
                    public boolean isDefaultX() {
                        return defaultX;
                    }

                    public String getFlag() {
                        return flag;
                    }

                    public String getName() {
                        return name;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public boolean isChecked() {
                        return checked;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getEnableFlag() {
                        return enableFlag;
                    }

                    public String getParentId() {
                        return parentId;
                    }

                    public boolean isShowMapping() {
                        return showMapping;
                    }
                }
            }
        }
    }
}
