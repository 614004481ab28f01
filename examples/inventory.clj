;; Builds the public file inventory of the example analysis folder and prints it.
(require '[clojure.pprint :refer [pprint]]
         '[ixravan.public-results.file-inventory :as inventory])

(pprint (inventory/build {:analysis-dir "examples/analysis" :time-now "2026-12-01"}
                         {:architectural-transformations
                          [{:pattern "src/billing/**" :transformation "Billing"}
                           {:pattern "src/core/**" :transformation "Core"}]}))
