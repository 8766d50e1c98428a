package uk.co.cybenex.fulcrum.core.usermanagement.model;

import java.io.Serializable;

/**
 * Data object for one task: its id and description. Two tasks are equal when their task ids are
 * equal, so task lists can be searched with contains and remove.
 */
public class TaskDO implements Serializable {

    private static final long serialVersionUID = 100000076L;

    private String taskId = null;
    private String description = null;

    public TaskDO() {
        super();
    }

    public TaskDO(String taskId) {
        this.taskId = taskId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaskDO)) {
            return false;
        }
        String otherId = ((TaskDO) obj).getTaskId();
        return taskId == null ? otherId == null : taskId.equals(otherId);
    }

    public int hashCode() {
        return taskId == null ? 0 : taskId.hashCode();
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
