// Stand-in for Minecraft's CameraType (Yarn ?).
package net.minecraft;

public class class_5498 {
    public boolean method_31034() { return false; }  // isFirstPerson
}
