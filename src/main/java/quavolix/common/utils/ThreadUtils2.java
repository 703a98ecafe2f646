/*
 * Debug helpers that find the topmost thread group and render a thread's stack as indented text
 * for stderr.
 */
package quavolix.common.utils;

public class ThreadUtils2 {

	public static ThreadGroup getRootThreadGroup() {
		ThreadGroup group = Thread.currentThread().getThreadGroup();

		ThreadGroup next = null;

		// Climbs parent links until it reaches a group with no parent, which is the root; the
		// result is null only when the starting group is null.
		while (group != null && (next = group.getParent()) != null) {
			group = next;
		}

		return group;
	}

	public static void printThreadStack(Thread thread) {
		String stack = formatThreadStack(thread);
		
		if (stack == null) {
			return;
		}
		
		System.err.println(stack);
	}
	
	/**
	 * Output is a header line and then, when a stack exists, a state line and one "Class#method
	 * (File:line)" line per frame, each indented three spaces; a null thread gives null.
	 */
	public static String formatThreadStack(Thread thread) {
		if (thread == null) {
			return null;
		}
		
		StackTraceElement[] stack = thread.getStackTrace();

		StringBuilder sb = new StringBuilder();
		sb.append("Call Stacktrace :" + thread);
		sb.append(" ");
		sb.append("\n");
		
		if (stack != null) {
			sb.append("   ");
			sb.append("ThreadState: " + thread.getState() + ", isAlive=" + thread.isAlive());
			sb.append("\n");
			
			StackTraceElement elem = null;
	
			for (int i = 0; i < stack.length; i++) {
				elem = stack[i];
				sb.append("   ");
				sb.append(elem.getClassName() + "#" + elem.getMethodName() + " (" + elem.getFileName()
						+ ":" + elem.getLineNumber() + ")");
				sb.append("\n");
			}
		}
		
		return sb.toString();
	}
}
