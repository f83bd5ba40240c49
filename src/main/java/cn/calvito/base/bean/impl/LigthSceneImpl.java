/*
 * Declares scene calls by integer id: query, add or edit with a name, delete and load.
 */
package cn.calvito.base.bean.impl;

public interface LigthSceneImpl {
    void queryScene();

    void addOrEditScene(int sceneId, String sceneName);

    void addScene(int sceneId, String sceneName);

    void deleteScene(int sceneId);

    void loadSceneById(int sceneId);
}
