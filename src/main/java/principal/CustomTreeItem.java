package principal;

import org.eclipse.swt.widgets.TreeItem;

/**
 * A menu tree item of the client.
 */
public class CustomTreeItem {

	private TreeItem treeItem;

	public CustomTreeItem(TreeItem treeItem) {
		this.treeItem = treeItem;
	}

	public TreeItem getTreeItem() {
		return this.treeItem;
	}
}
