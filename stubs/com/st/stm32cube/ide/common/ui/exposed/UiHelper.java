// Stand-in for the IDE's UI helper: asks the user to choose one element in a JFace dialog.
package com.st.stm32cube.ide.common.ui.exposed;

import com.st.stm32cube.ide.common.utils.ThreadHelper;

import java.util.Arrays;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.swt.widgets.Display;

/**
 * UI helper
 */
public class UiHelper {

	/**
	 * @param items
	 *            the input of the content provider
	 * @param contentProvider
	 *            gives the elements to choose from
	 * @param labelProvider
	 *            labels the elements
	 * @param message
	 *            the question
	 * @return the element chosen, or null when the dialog is closed without a choice
	 */
	public static Object getSingleItemFromUser(Object[] items, IStructuredContentProvider contentProvider,
			ILabelProvider labelProvider, String message) {
		Object[] elements = contentProvider.getElements(items);
		String[] labels = Arrays.stream(elements).map(labelProvider::getText).toArray(String[]::new);
		Object[] choice = new Object[1];
		ThreadHelper.runInUiThreadSync(() -> {
			int index = new MessageDialog(Display.getDefault().getActiveShell(), "Selection", null, message,
					MessageDialog.QUESTION, 0, labels).open();
			choice[0] = (index >= 0 && index < elements.length) ? elements[index] : null;
		});
		return choice[0];
	}
}
