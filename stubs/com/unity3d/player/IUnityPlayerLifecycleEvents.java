// Stand-in for the Unity player (com.unity3d.player, from a Unity export; no registry serves it and the
// engine is not rebuilt): told when the player has unloaded or quit.
package com.unity3d.player;

public interface IUnityPlayerLifecycleEvents {

    void onUnityPlayerUnloaded();

    void onUnityPlayerQuitted();
}
