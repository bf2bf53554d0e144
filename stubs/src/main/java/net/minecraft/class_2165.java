// Stand-in for Minecraft's net.minecraft.commands.CommandSource (Yarn server.command.CommandOutput): something commands can answer.
package net.minecraft;

public interface class_2165 {
    void method_43496(class_2561 message);  // sendMessage
}
