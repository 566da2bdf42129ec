// Stand-in for Forge's Event: an event with a result.
package net.minecraftforge.eventbus.api;

public class Event {
    private Result result = Result.DEFAULT;

    public enum Result {
        DENY, DEFAULT, ALLOW
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
