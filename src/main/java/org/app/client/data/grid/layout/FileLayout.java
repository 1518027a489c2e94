/*
 * Builds the file path of a grid cell from a base directory, a folder, per-row names, a prefix,
 * the column number, per-layer extensions and a suffix, and checks whether a path exists through
 * the platform's internal file handle. The constructor only routes each argument through its
 * setter, and buildPath reads the current field values on every call, so a setter change affects
 * every later path.
 */
package org.app.client.data.grid.layout;

import org.obverel.core.Platform;

public class FileLayout {

    private String suffix;

    private String folder;
    private String baseDir;

    private String prefix;

    /**
     * Indexed by layer, and rowNames by row, when buildPath picks a path segment; the setters
     * store the caller's arrays as they are, without copying.
     */
    private String[] extensions;
    private String[] rowNames;

    private String[] layerNames;


    public FileLayout(String suffix,
                      String baseDir,
                      String folder,
                      String prefix,
                      String[] extensions,
                      String[] rowNames,
                      String[] layerNames) {
        this.setSuffix(suffix);
        this.setBaseDir(baseDir);
        this.setFolder(folder);
        this.setPrefix(prefix);
        this.setExtensions(extensions);
        this.setRowNames(rowNames);
        this.setLayerNames(layerNames);
    }

    public String getSuffix() {
        return suffix;
    }

    /**
     * Folder and row name are joined with no separator between them. Example: baseDir "data",
     * folder "lv", rowNames {"A","B"}, prefix "p", extensions {".x",".y"}, suffix ".bin" give
     * buildPath(1, 3, 0) = "data/lvB/p3.x.bin". row and layer must be valid indexes into rowNames
     * and extensions; col is printed as given.
     */
    public String buildPath(int row,
                int col,
                int layer) {

        return getBaseDir() + "/" + getFolder() + getRowNames()[row] +
                "/" + getPrefix() + col + getExtensions()[layer] + getSuffix();
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public void setExtensions(String[] extensions) {
        this.extensions = extensions;
    }

    public String getBaseDir() {
        return baseDir;
    }

    public void setBaseDir(String baseDir) {
        this.baseDir = baseDir;
    }

    public void setRowNames(String[] rowNames) {
        this.rowNames = rowNames;
    }

    public boolean existsAt(int row,
                            int col,
                            int layer) {

        return exists(buildPath(row, col, layer));
    }

    public String getFolder() {
        return folder;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public void setLayerNames(String[] layerNames) {
        this.layerNames = layerNames;
    }

    public String getPrefix() {
        return this.prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public boolean exists(String path) {
        return Platform.files.internal(path).exists();
    }

    public String[] getExtensions() {
        return extensions;
    }

    public String[] getRowNames() {
        return rowNames;
    }

    public String[] getLayerNames() {
        return layerNames;
    }
}
