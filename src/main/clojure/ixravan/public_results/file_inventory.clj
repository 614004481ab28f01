;; Reads four CSV artifacts from an analysis folder and turns each full-scan code-health row into
;; one public inventory row: component, change frequency, code health, hotspot flag, uplift target
;; and offboarding risk. `build` loads the artifacts into an analysis-results map of file samples
;; plus maps and sets keyed by path. `build-from-samples` adds a path-to-component function built
;; from the project's glob patterns, maps each sample to a row, sorts the rows and attaches a
;; summary. Rows come only from code-health.csv; the other artifacts only decorate them, so a file
;; that appears only in hotspots.csv gets no row.
(ns ixravan.public-results.file-inventory
  "Builds the public hotspot file inventory from analysis artifacts."
  (:require [clojure.java.io :as io]
            [clojure.string :as str]
            [ixravan.util.csv :as csv])
  (:import (java.nio.file FileSystems PathMatcher)))

;; The analysis artifacts read from the analysis folder, each a CSV file with a header row:
;;   hotspots.csv             name,revisions,hotspot
;;   code-health.csv          name,now,scan (now is the code health score 1.0-10.0, scan is
;;                            full or delta)
;;   refactoring-targets.csv  name,type
;;   knowledge-loss.csv       name (files whose main authors have left)
;; A missing artifact counts as empty.

(defn- change-frequency-by-path [hotspots-csv-path]
  ;; reduce-csv gives nil for a missing file, hence the `or {}`. Conj of [name n] pairs into a map
  ;; means a repeated name keeps its last revisions.
  (or (csv/reduce-csv hotspots-csv-path
                      (map (juxt :name (comp csv/->int :revisions)))
                      conj
                      {})
      {}))

;; A path with no refactoring target looks up nil and gives "none". Any type other than critical or
;; moderate falls through to "low", e.g. "other" gives "low".
(defn- public-uplift-target [target-type]
  (case target-type
    nil "none"
    "critical" "high"
    "moderate" "medium"
    "low"))

;; "src/billing/a.clj" gives "src/billing"; a path with no slash gives "" rather than nil.
(defn- parent-path [path]
  (let [i (str/last-index-of path "/")]
    (if i (subs path 0 i) "")))

;; A blank score has been cast to nil, so the file gets nil here and the summary average skips it.
;; The date is the run's time-now, the same for every file.
(defn- public-code-health [time-now {:keys [now] :as file-sample}]
  (when now
    {:score now
     :date time-now}))

;; Only files listed in knowledge-loss.csv carry risk. A score below 4.0 is unhealthy; a missing
;; score counts as healthy. Hotspot and unhealthy gives "high", either one gives "medium", neither
;; gives "low", so a hotspot scored exactly 4.0 is "medium".
(defn- public-offboarding-risk [analysis-results {:keys [name now]} hotspot?]
  (if-not (contains? (:knowledge-loss-names analysis-results) name)
    "none"
    (let [unhealthy? (boolean (and now (< now 4.0)))]
      (cond
        (and hotspot? unhealthy?) "high"
        (or hotspot? unhealthy?) "medium"
        :else "low"))))

(defn- component-for
  "The architectural component of the file, or nil when the file matches no
   component."
  [{:keys [file->component]} path]
  (file->component path))

;; The matchers are built once per build. `some` tries them in the vector's order, and the first
;; match wins, so a narrow pattern must come before a broad one that also covers it. The file path
;; is matched as given, relative, against the default filesystem's glob syntax.
(defn- file->component-from [{:keys [architectural-transformations]}]
  (let [matchers (for [{:keys [pattern transformation]} architectural-transformations]
                   [(.getPathMatcher (FileSystems/getDefault) (str "glob:" pattern)) transformation])]
    (fn [path]
      (some (fn [[^PathMatcher matcher transformation]]
              (when (.matches matcher (.toPath (io/file path))) transformation))
            matchers))))

(defn- public-file-inventory-row
  [time-now
   {:keys [hotspot-names change-frequency-by-path refactoring-target-by-path] :as analysis-results}
   file-sample]
  (let [path (:name file-sample)
        hotspot? (contains? hotspot-names path)]
    {:path path
     :parentPath (parent-path path)
     :component (component-for analysis-results path)
     :changeFrequency (get change-frequency-by-path path 0)
     :codeHealth (public-code-health time-now file-sample)
     :hotspot hotspot?
     :upliftTarget (public-uplift-target (get refactoring-target-by-path path))
     :offboardingRisk (public-offboarding-risk analysis-results file-sample hotspot?)}))

;; The average covers only files that have a score and is nil when none do, e.g. 8.0 and 3.0 with
;; one unscored file give 5.5.
(defn- file-inventory-summary [files]
  (let [scores (keep (comp :score :codeHealth) files)]
    {:files (count files)
     :hotspots (count (filter :hotspot files))
     :upliftTargets (count (remove #(= "none" (:upliftTarget %)) files))
     :averageCodeHealth (when (seq scores)
                          (/ (reduce + scores) (count scores)))}))

;; Negating the frequency puts the most-changed files first; ties fall back to ascending path.
(defn- sort-key-by-descending-change-frequency-then-path [{:keys [changeFrequency path]}]
  [(- changeFrequency) path])

(defn- sort-file-inventory [files]
  (vec (sort-by sort-key-by-descending-change-frequency-then-path files)))

(defn build-from-samples
  "Builds the public file inventory from pre-loaded analysis samples."
  [{:keys [project time-now]} {:keys [file-samples] :as analysis-results}]
  ;; Stored in the results map so that component-for can read it from there.
  (let [analysis-results (assoc analysis-results :file->component (file->component-from project))
        files (sort-file-inventory
               (map #(public-file-inventory-row time-now analysis-results %) file-samples))]
    {:files files
     :summary (file-inventory-summary files)}))

(defn build
  "Builds the public file inventory for all full-scan files with change frequency,
   code health, hotspot flag, and uplift target classification."
  [context project]
  (let [dir (:analysis-dir context)
        rows (fn [filename] (csv/read-csv dir filename))]
    (build-from-samples
     {:project project :time-now (:time-now context)}
     {:file-samples (->> (rows "code-health.csv")
                         ;; Rows are filtered on scan before casting, so delta rows are dropped and
                         ;; never parsed.
                         (filter #(= "full" (:scan %)))
                         (csv/cast-with {:now csv/->double}))
      :change-frequency-by-path (change-frequency-by-path (io/file dir "hotspots.csv"))
      :hotspot-names (set (keep #(when (csv/->boolean (:hotspot %)) (:name %))
                                (rows "hotspots.csv")))
      :refactoring-target-by-path (into {} (map (juxt :name :type)) (rows "refactoring-targets.csv"))
      :knowledge-loss-names (set (map :name (rows "knowledge-loss.csv")))})))
