/* Stand-in for the MVVMHabit library (not served here): an action without arguments, run by a BindingCommand. */
package me.goldze.mvvmhabit.binding.command;

public interface BindingAction {
    void call();
}
