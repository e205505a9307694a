/*
 * Holds the two int rewards, userReward and newUserReward, read from the share settings document,
 * with accessors that fit toObject mapping.
 */
package in.ark.groceryapp.cls;

public class ShareSettingData {
    private int userReward;
    private int newUserReward;

    public int getUserReward() {
        return userReward;
    }

    public void setUserReward(int userReward) {
        this.userReward = userReward;
    }

    public int getNewUserReward() {
        return newUserReward;
    }

    public void setNewUserReward(int newUserReward) {
        this.newUserReward = newUserReward;
    }
}
