(ns ixravan.public-results.file-inventory-test
  (:require [clojure.java.io :as io]
            [clojure.test :refer [deftest is testing]]
            [ixravan.public-results.file-inventory :as inventory])
  (:import (java.nio.file Files)
           (java.nio.file.attribute FileAttribute)))

;; Writes each filename and content pair into a new temp directory and returns its path as a
;; string, the form :analysis-dir takes.
(defn- analysis-dir [files]
  (let [dir (.toFile (Files/createTempDirectory "inventory-test" (make-array FileAttribute 0)))]
    (doseq [[filename content] files]
      (spit (io/file dir filename) content))
    (str dir)))

(def ^:private project
  {:architectural-transformations [{:pattern "src/billing/**" :transformation "Billing"}
                                   {:pattern "src/**" :transformation "Core"}]})

(deftest build-test
  (let [dir (analysis-dir
             {"hotspots.csv" "name,revisions,hotspot\nsrc/billing/a.clj,10,true\nsrc/b.clj,3,false\n"
              "code-health.csv" "name,now,scan\nsrc/b.clj,8.0,full\nsrc/billing/a.clj,3.0,full\nc.clj,,full\nd.clj,5.0,delta\n"
              "refactoring-targets.csv" "name,type\nsrc/billing/a.clj,critical\n"})
        {:keys [files summary]} (inventory/build {:analysis-dir dir :time-now "2026-12-01"} project)]
    ;; c.clj has no hotspot row, so its frequency is 0 and it sorts last. d.clj is a delta scan and
    ;; is left out. knowledge-loss.csv is absent, so no file has risk.
    (is (= ["src/billing/a.clj" "src/b.clj" "c.clj"] (map :path files)))
    (is (= {:path "src/billing/a.clj" :parentPath "src/billing" :component "Billing"
            :changeFrequency 10 :codeHealth {:score 3.0 :date "2026-12-01"} :hotspot true
            :upliftTarget "high" :offboardingRisk "none"}
           (first files)))
    (is (= [3 0] (map :changeFrequency (rest files))))
    ;; c.clj has no slash, so its parent is "", and its blank score gives nil code health.
    (is (= ["" nil] ((juxt :parentPath :codeHealth) (last files))))
    ;; Only the two scored files are averaged, (8.0 + 3.0) / 2 = 5.5. Only the critical row counts
    ;; as an uplift target.
    (is (= {:files 3 :hotspots 1 :upliftTargets 1 :averageCodeHealth 5.5} summary))))

(deftest missing-analysis-dir-test
  ;; Every artifact is missing, so the result is an empty inventory with a nil average rather than
  ;; an error.
  (is (= {:files [] :summary {:files 0 :hotspots 0 :upliftTargets 0 :averageCodeHealth nil}}
         (inventory/build {:analysis-dir "/no/such/analysis"} project))))

;; Runs one sample through build-from-samples and returns its row. Keys left out of
;; analysis-results read as nil, so lookups fall back to their defaults.
(defn- row [analysis-results sample]
  (first (:files (inventory/build-from-samples
                  {:project project :time-now "t"}
                  (assoc analysis-results :file-samples [sample])))))

(deftest uplift-target-test
  (doseq [[type expected] {"critical" "high" "moderate" "medium" "other" "low" nil "none"}]
    (is (= expected (:upliftTarget (row {:refactoring-target-by-path {"a.clj" type}}
                                        {:name "a.clj" :now 5.0}))))))

(deftest offboarding-risk-test
  (let [risk (fn [results sample] (:offboardingRisk (row results sample)))
        left {:knowledge-loss-names #{"a.clj"}}
        hotspot (assoc left :hotspot-names #{"a.clj"})]
    (testing "only files whose authors have left are at risk"
      (is (= "none" (risk {:hotspot-names #{"a.clj"}} {:name "a.clj" :now 2.0}))))
    (is (= "high" (risk hotspot {:name "a.clj" :now 3.9})))
    ;; 4.0 is not below the threshold, so this hotspot is only medium.
    (is (= "medium" (risk hotspot {:name "a.clj" :now 4.0})))
    (is (= "medium" (risk left {:name "a.clj" :now 2.0})))
    (is (= "low" (risk left {:name "a.clj" :now 9.0})))
    (testing "a file with no score is not below 4.0"
      (is (= "low" (risk left {:name "a.clj"}))))))

(deftest component-test
  (is (= "Billing" (:component (row {} {:name "src/billing/x/y.clj"}))))
  (is (= "Core" (:component (row {} {:name "src/other.clj"}))))
  ;; Matches neither glob, so there is no component.
  (is (nil? (:component (row {} {:name "test/a_test.clj"})))))
