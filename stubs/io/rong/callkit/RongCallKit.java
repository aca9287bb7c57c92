// Stands in for io.rong.callkit.RongCallKit (RongCloud audio/video call kit): calls need the
// device's camera, microphone and media server, none of which the stand-in has; it starts no call,
// so the group member provider the app sets is kept and never asked.
package io.rong.callkit;

import java.util.ArrayList;

public class RongCallKit {
    public interface OnGroupMembersResult {
    }

    public interface GroupMembersProvider {
        ArrayList<String> getMemberList(String groupId, OnGroupMembersResult result);
    }

    public static void setGroupMemberProvider(GroupMembersProvider provider) {
    }
}
